/*
 * Shows a settings screen with two switches that store the daily-word and keep-history
 * preferences, and four buttons that open the about screen, the rating page, a share chooser and
 * the developer page. onCreateView inflates the layout and binds the annotated fields.
 * onActivityCreated then runs initUi, which loads the stored settings into the switches, brings
 * the daily alarm in line with them and attaches the listeners. Each switch change is written
 * through SharedPref at once, and the daily switch also reschedules the alarm and logs an
 * analytics event.
 */
package com.raldabex.englisharabictranslator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldabex.sharedPreference.SharedPref;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * Settings screen. The instance is retained across configuration changes; each activity gets its
 * own view, and initUi sets up its prefs and listeners.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    /* Declare viewHolder objects */
    @BindView(R.id.btn_about)
    Button about_btn;
    @BindView(R.id.btn_more)
    Button more_btn;
    @BindView(R.id.btn_rate)
    Button rate_btn;
    @BindView(R.id.btn_share)
    Button share_btn;
    @BindView(R.id.switch_k_history)
    SwitchButton switchHistory;
    @BindView(R.id.switch_w_day)
    SwitchButton switchWordNotif;
    /* Declare other objects */
    View rootView;
    /**
     * Created in initUi and used by both switch listeners to persist each change.
     */
    SharedPref prefs;
    /**
     * Mirrors the daily switch: read from prefs in initUi, then overwritten by its listener on
     * every toggle.
     */
    boolean isDailyNotif;
    /**
     * Mirrors the history switch in the same way: loaded in initUi and replaced by its listener.
     */
    boolean isKeepHistory;
    /**
     * Set to true only by onCreateView when it finds rootView still held; onActivityCreated then
     * skips initUi so listeners, alarm setup and the view event are not repeated.
     */
    boolean isViewReused;

    // ==================================================
    // Private methods
    // ==================================================

    /* Initial ui */
    private void initUi() {
        // All four buttons share this fragment's onClick, which dispatches on the view id.
        about_btn.setOnClickListener(this);
        rate_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        // Initializing objects
        prefs = new SharedPref(getActivity());
        // getSettings has to supply both keys, because get on a missing key returns null and
        // unboxing it into the boolean field throws NullPointerException.
        HashMap<String, Boolean> map = prefs.getSettings();
        isDailyNotif = map.get("is_daily");
        isKeepHistory = map.get("is_keep_history");
        // The checked states are restored before the listeners below are attached, so loading
        // stored values does not trigger them, write back to prefs or log an event.
        switchWordNotif.setChecked(isDailyNotif);
        switchHistory.setChecked(isKeepHistory);
        // Schedule or cancel daily word at time
        Constants.cancelDailyAlarm(getActivity());
        // Cancelling first and scheduling only when the setting is on leaves the alarm matching
        // the stored value, whatever was scheduled before.
        if (isDailyNotif)
            Constants.scheduleDailyAlarm(getActivity());
        switchWordNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                isDailyNotif = isCheck;
                // Becomes the analytics content type: "On" when the switch is enabled, "Off"
                // otherwise.
                String name = "Off";
                // Schedule or cancel daily word at time
                Constants.cancelDailyAlarm(getActivity());
                if (isDailyNotif) {
                    name = "On";
                    Constants.scheduleDailyAlarm(getActivity());
                }
                switchWordNotif.setChecked(isDailyNotif);
                // Persisted immediately, so the next initUi reads this value back.
                prefs.setDaily(isDailyNotif);
                //Firebase - track event
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
                ((Global) (getActivity().getApplication())).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        });
        switchHistory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                isKeepHistory = isCheck;
                switchHistory.setChecked(isKeepHistory);
                // Only the preference is stored here; TranslatorFragment reads it through the
                // activity's SharedPref for each translation to decide whether to refresh history.
                prefs.setKeepHistory(isKeepHistory);
            }
        });
        //Firebase - track event
        Bundle bundle = new Bundle();
        // Logged once per initUi run, that is, each time a freshly inflated view is set up.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Settings Screen");
        ((Global) (getActivity().getApplication())).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /* Share application content*/
    private void shareApp() {
        // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
        // time; the subject and body come from Constants.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Constants.appName);
        intent.putExtra(Intent.EXTRA_TEXT, Constants.shareText);

        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /* Open more apps url */
    public void openMoreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.developerUrl));
        startActivity(intent);
    }

    /* Open app rating page, falling back to the web url */
    public void rateApp() {
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // URI, and the catch then retries with the web URL.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketUrl));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.playStoreUrl));
            startActivity(rateIntent);
        }
    }

    /* Open about activity */
    public void openAbout() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    // ==================================================
    // Activity's events
    // ==================================================
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skipped when onCreateView reused a held view, since running initUi again would attach
        // listeners, reset the alarm and log the view event a second time.
        if (!isViewReused) {
            initUi();
        }
    }

    // ==================================================
    // Other component's events
    // ==================================================
    @Override
    public void onClick(View v) {
        // Ids not listed here fall through without any action.
        switch (v.getId()) {
            case R.id.btn_about:
                openAbout();
                break;
            case R.id.btn_rate:
                rateApp();
                break;
            case R.id.btn_share:
                shareApp();
                break;
            case R.id.btn_more:
                openMoreApps();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across activity re-creation; rootView is dropped
        // with the old activity's view.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view belongs to the activity that inflated it, so the next activity gets its own.
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is null on first creation and after onDestroyView, so a new layout is inflated
        // in both cases.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        } else {
            isViewReused = true;
        }
        // Binding runs on every call, including reuse, so the annotated fields always point into
        // the view being returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
