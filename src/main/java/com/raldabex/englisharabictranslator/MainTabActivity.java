/*
 * Hosts the four-tab main screen, plus an on-screen keyboard of 27 character keys with space,
 * delete and shift that types into an EditText passed in through bindInputField. setupViews wires
 * up the language switch, ads, analytics, the keyboard and the daily alarm, and builds the tabs
 * last. When a fragment reports a selection through onListItemSelected, it is stored as pending
 * and an interstitial is shown. The pending selection reaches the pager adapter only when the ad
 * closes or fails to load. Shift switches between two parallel key arrays by swapping both the
 * button text and the tag that a click appends.
 */
package com.raldabex.englisharabictranslator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldabex.adapter.MainViewPagerAdapter;
import com.raldabex.helper.AppExceptionHandling;
import com.raldabex.helper.CustomViewPager;
import com.raldabex.helper.GoogleAds;
import com.raldabex.listener.DialogClickListener;
import com.raldabex.listener.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import com.onesignal.OneSignal;

public class MainTabActivity extends BaseActivity implements View.OnClickListener,
        FavoritesFragment.OnListItemSelectListener,
        HistoryFragment.OnListItemSelectListener,
        TranslatorFragment.OnListItemSelectListener,
        DialogClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;

    @BindView(R.id.mainviewpager)
    CustomViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.adView)
    AdView mAdView;

    @BindView(R.id.switch_lang)
    SwitchButton switchLang;

    @BindView(R.id.keyboard_view)
    RelativeLayout mKeyboardView_rl;

    @BindView(R.id.key_btn_space)
    Button mSpace_btn;

    @BindView(R.id.key_btn_del)
    ImageButton mDel_imgbtn;

    @BindView(R.id.key_btn_shift)
    ImageButton mShift_imgbtn;

    private String[] tabTitles;
    private MainViewPagerAdapter pagerAdapter;

    private boolean isDailyNotif;
    private EditText inputField;

    /**
     * One slot per key view. bindKeyButtons fills all 27 in the order key_btn_1..key_btn_27.
     * keysNormal and keysShifted are read by the same index i for keyButtons[i], so both must keep
     * 27 entries.
     */
    private Button keyButtons[] = new Button[27];
    private String keysNormal[] = {
            "\u0648", "\u0639", "\u0631", "\u062a", "\u06d2", "\u0626", "\u06cc", "\u06c1", "\u067e", "\u062f",
            "\u0641", "\u06af", "\u06be", "\u062c", "\u062e", "\u06a9", "\u0644", "\u0642", "\u0632", "\u0635",
            "\u0686", "\u0637", "\u0628", "\u0646", "\u0645", "\u0627", "\u0633"
    };
    /**
     * Index i holds the shifted form of the key at index i in keysNormal.
     */
    private String keysShifted[] = {
            "\u0648", "\u0639", "\u0691", "\u0679", "\u06d2", "\u0621", "\u064a", "\u0629", "\u067e", "\u0688",
            "\u0641", "\u063a", "\u062d", "\u0698", "\u062e", "\u0643", "\u0644", "\u0642", "\u0630", "\u0636",
            "\u062b", "\u0638", "\u0628", "\u06ba", "\u0645", "\u0622", "\u0634"
    };


    /**
     * pendingPosition and pendingIndex hold a selection while an interstitial is up; -1 means
     * none. hasPendingSelection is the flag that is actually checked.
     */
    private int pendingPosition = -1;
    private int pendingIndex = -1;
    /**
     * One of these two strings is stored as the shift button's tag to record which layer is
     * showing, and onClick compares against them with equals.
     */
    private String upperTag = "upper";
    private String lowerTag = "lower";
    private boolean hasPendingSelection = false;
    /**
     * Icon order follows the pager pages; index 2 is the history tab, which HistoryFragment passes
     * as its position.
     */
    private int[] tabIcons = {R.drawable.ic_tabbar_translator, R.drawable.ic_tabbar_favorite,
            R.drawable.ic_tabbar_history, R.drawable.ic_tabbar_settings};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    /**
     * An index of -1 stores nothing and only shows the interstitial. Otherwise the selection waits
     * in the pending fields until onAdClosed or onAdFailedToLoad forwards it. A second call before
     * then overwrites the first.
     */
    @Override
    public void onListItemSelected(int position, int index) {
        if (index != -1) {
            hasPendingSelection = true;
            pendingPosition = position;
            pendingIndex = index;
        }
        googleAds.showInterstitial(false);
    }

    public void bindInputField(Context context, EditText et_input) {
        this.inputField = et_input;

        // init keyboard
        inputField.clearFocus();
        // TYPE_NULL keeps the system keyboard from opening for this field. The touch listener
        // below returns true, which consumes each touch: any soft input is hidden and the custom
        // keyboard is shown instead.
        inputField.setInputType(InputType.TYPE_NULL);
        inputField.setOnClickListener(this);
        // Must run after inputField is assigned, because hideKeyboard reads its window token.
        hideKeyboard();

        inputField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                showKeyboard();
                return true;
            }
        });

    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Sets the context field that setupViews later hands to GoogleAds and the alarm calls. The
        // OneSignal ids callback below only logs; it stores nothing.
        context = MainTabActivity.this;
        exceptionHandler = new AppExceptionHandling(context, null, false);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("TAG", "User Id: " + userId);
                if (registrationId != null)
                    Log.d("TAG", "Registration Id: " + registrationId);
            }
        });
    }

    /**
     * Both methods delegate to pagerAdapter, so they only work once setupTabs has created it.
     */
    public void refreshFavorites() {
        pagerAdapter.refreshFavorites();
    }

    public void refreshHistory() {
        pagerAdapter.refreshHistory();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);

        }
        // The state is reset before the listener is attached, so this reset does not call
        // updateTranslator. Each later toggle passes the new state to the pager adapter.
        switchLang.setChecked(false);
        switchLang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isOn) {
                if (pagerAdapter != null) {
                    pagerAdapter.updateTranslator(isOn);
                }
            }
        });
        // The banner starts hidden. googleAds must exist before onResume and the ad callbacks use
        // it.
        mAdView.setVisibility(View.GONE);
        googleAds = new GoogleAds(context, mAdView);
        // _________for Intersternal ADS_____________//
        googleAds.initInterstitial(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialListener(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Main Tab Screen");
        ((Global) getApplication()).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

        // Order matters: the buttons must be found before text and tags are set. tagNormalKeys
        // also sets the shift tag to lowerTag, which onClick reads on the first shift press.
        bindKeyButtons();
        showNormalKeys();
        tagNormalKeys();

        isDailyNotif = sharedPref.isDaily();

        // reschedule the daily notification alarm
        Constants.cancelDailyAlarm(context);
        if (isDailyNotif) {
            Constants.scheduleDailyAlarm(context);
        }

        // tabs setup
        setupTabs();
    }

    /**
     * getTabAt(0..3) requires tabTitles to produce at least four tabs. An offscreen limit of 4
     * with four pages keeps every page's fragment created while it is off screen.
     */
    private void setupTabs() {
        tabTitles = getResources().getStringArray(R.array.tabTitles);
        pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPagingEnabled(false);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so the language switch shows only while
                // page 0 is in view.
                if (position == 0) {
                    switchLang.setVisibility(View.VISIBLE);
                } else
                    switchLang.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int position) {
                // tabTitles is the same array given to the pager adapter, so position indexes it
                // directly.
                mToolBarTitle.setText(tabTitles[position]);
            }
        });
    }

    /**
     * Uses inputField's window token, so bindInputField must have run before this is called.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    /**
     * Only the labels change here; what a key types comes from its tag, so this is always paired
     * with tagNormalKeys.
     */
    private void showNormalKeys() {
        mShift_imgbtn.setVisibility(View.VISIBLE);
        for (int i = 0; i < keysNormal.length; i++)
            keyButtons[i].setText(keysNormal[i]);

    }

    private void tagNormalKeys() {
        for (int i = 0; i < keysNormal.length; i++) {
            keyButtons[i].setTag(keysNormal[i]);
        }
        mShift_imgbtn.setTag(lowerTag);
    }

    private void showShiftedKeys() {
        mShift_imgbtn.setVisibility(View.VISIBLE);
        for (int i = 0; i < keysShifted.length; i++)
            keyButtons[i].setText(keysShifted[i]);
    }

    private void tagShiftedKeys() {
        for (int i = 0; i < keysShifted.length; i++) {
            keyButtons[i].setTag(keysShifted[i]);
        }
        mShift_imgbtn.setTag(upperTag);
    }

    /**
     * Every character key, plus space, delete and shift, routes to onClick. A long press on delete
     * empties the whole field.
     */
    private void bindKeyButtons() {
        keyButtons[0] = findViewById(R.id.key_btn_1);
        keyButtons[1] = findViewById(R.id.key_btn_2);
        keyButtons[2] = findViewById(R.id.key_btn_3);
        keyButtons[3] = findViewById(R.id.key_btn_4);
        keyButtons[4] = findViewById(R.id.key_btn_5);
        keyButtons[5] = findViewById(R.id.key_btn_6);
        keyButtons[6] = findViewById(R.id.key_btn_7);
        keyButtons[7] = findViewById(R.id.key_btn_8);
        keyButtons[8] = findViewById(R.id.key_btn_9);
        keyButtons[9] = findViewById(R.id.key_btn_10);
        keyButtons[10] = findViewById(R.id.key_btn_11);
        keyButtons[11] = findViewById(R.id.key_btn_12);
        keyButtons[12] = findViewById(R.id.key_btn_13);
        keyButtons[13] = findViewById(R.id.key_btn_14);
        keyButtons[14] = findViewById(R.id.key_btn_15);
        keyButtons[15] = findViewById(R.id.key_btn_16);
        keyButtons[16] = findViewById(R.id.key_btn_17);
        keyButtons[17] = findViewById(R.id.key_btn_18);
        keyButtons[18] = findViewById(R.id.key_btn_19);
        keyButtons[19] = findViewById(R.id.key_btn_20);
        keyButtons[20] = findViewById(R.id.key_btn_21);
        keyButtons[21] = findViewById(R.id.key_btn_22);
        keyButtons[22] = findViewById(R.id.key_btn_23);
        keyButtons[23] = findViewById(R.id.key_btn_24);


        keyButtons[24] = findViewById(R.id.key_btn_25);
        keyButtons[25] = findViewById(R.id.key_btn_26);
        keyButtons[26] = findViewById(R.id.key_btn_27);
        for (int i = 0; i < keyButtons.length; i++) {
            keyButtons[i].setOnClickListener(this);
        }

        mSpace_btn.setOnClickListener(this);
        mDel_imgbtn.setOnClickListener(this);
        mShift_imgbtn.setOnClickListener(this);

        mDel_imgbtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                inputField.setText("");
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The shift tag decides the direction. From upperTag it goes back to the normal keys with
        // the plain background; from lowerTag it switches to the shifted keys with the selected
        // background. Example: on the first press the tag is lowerTag, so the shifted keys appear
        // and the tag becomes upperTag.
        if (v == mShift_imgbtn) {
            if (mShift_imgbtn.getTag().equals(upperTag)) {
                showNormalKeys();
                tagNormalKeys();
                mShift_imgbtn.setBackgroundResource(R.drawable.keyboard_back_btn_bg);
            } else if (mShift_imgbtn.getTag().equals(lowerTag)) {
                showShiftedKeys();
                tagShiftedKeys();
                mShift_imgbtn.setBackgroundResource(R.drawable.shift_btn_selected);
            }
        } else if (v == mSpace_btn) {
            appendSpace();
        } else if (v == mDel_imgbtn || v == mShift_imgbtn) {
            if (v == mDel_imgbtn) {
                deleteLastChar();
            }
        } else appendKeyText(v);
    }

    /**
     * The tag, not the visible label, is what gets typed. A view with no tag types nothing.
     */
    private void appendKeyText(View v) {
        String character = (String) v.getTag();
        if (character != null) {
            inputField.append(character);
        }
    }

    /**
     * Rebuilds the text without its last character, so "abc" becomes "ab". An empty or null text
     * is left as it is.
     */
    private void deleteLastChar() {
        CharSequence inputText = inputField.getText();
        if (inputText != null && inputText.length() > 0) {
            inputField.setText("");
            inputField.append(inputText.subSequence(0, inputText.length() - 1));
        }
    }

    /**
     * A space is added only after existing text, so "ab" becomes "ab " and an empty field gets no
     * leading space.
     */
    private void appendSpace() {
        CharSequence inputText = inputField.getText();
        if (inputText != null && inputText.length() > 0) {
            inputField.setText(inputText + " ");
        }
    }

    /**
     * Acts only while the keyboard is GONE, so repeated touches do not request focus again.
     */
    private void showKeyboard() {
        if (mKeyboardView_rl.getVisibility() == View.GONE) {
            inputField.requestFocus();
            mKeyboardView_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Constants.marketUrl is tried first. If no activity can handle it, Constants.playStoreUrl is
     * opened instead.
     */
    private void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketUrl)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.playStoreUrl)));
        }
    }

    /**
     * Public so other screens can close the keyboard; onBackPressed also calls it before anything
     * else.
     */
    public void hideKeyboardView() {
        if (mKeyboardView_rl.getVisibility() == RelativeLayout.VISIBLE) {
            inputField.clearFocus();
            mKeyboardView_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositiveClicked() {
    }

    /**
     * Marks the rating prompt as shown, so later back presses leave normally, then opens the store
     * page. The neutral button closes the activity and the positive button does nothing.
     */
    @Override
    public void onNegativeClicked() {
        sharedPref.setRateUsShown(true);
        openStorePage();
    }

    @Override
    public void onNeutralClicked() {
        finish();
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Applies the stored selection, clears the pending fields, then requests the next
     * interstitial.
     */
    @Override
    public void onAdClosed() {
        if (hasPendingSelection) {
            hasPendingSelection = false;
            pagerAdapter.updateFragment(pendingPosition, pendingIndex);
            pendingPosition = -1;
            pendingIndex = -1;
        }
        googleAds.requestInterstitial(false);
    }

    /**
     * A new request is made here only while the activity is not paused; onResume requests one if
     * none is loaded. The pending selection is applied either way, so a failed ad does not hold it
     * back.
     */
    @Override
    public void onAdFailedToLoad() {
        if (!paused)
            googleAds.requestInterstitial(false);

        if (hasPendingSelection) {
            hasPendingSelection = false;
            pagerAdapter.updateFragment(pendingPosition, pendingIndex);
            pendingPosition = -1;
            pendingIndex = -1;
        }
    }

    /**
     * Set in onPause, cleared in onResume, and read only by onAdFailedToLoad.
     */
    private boolean paused = false;

    @Override
    public void onBackPressed() {
        // A back press first closes the custom keyboard. After that it shows the rating dialog
        // instead of leaving, until the prompt has been marked as shown.
        if (mKeyboardView_rl.getVisibility() == View.VISIBLE) {
            hideKeyboardView();
        } else if (sharedPref.isRateUsShown()) {
            super.onBackPressed();
        } else {
            new AppExceptionHandling(context, this).showDialog("Rating & Feedback", "We would like to know your experience, please give us your feedback.");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (!googleAds.isInterstitialLoaded()) {
            googleAds.requestInterstitial(false);
        }
    }

}
