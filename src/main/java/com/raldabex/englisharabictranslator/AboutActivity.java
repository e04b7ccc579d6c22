/*
 * About screen built on BaseActivity: it supplies the layout, initialize creates an exception
 * handler with the activity as its context, and setupViews sets up the toolbar's back navigation,
 * hides the ad view and logs a view-item event through the application's FirebaseAnalytics.
 * onMoreApps opens the developer's store page in whatever app handles ACTION_VIEW.
 */
package com.raldabex.englisharabictranslator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.raldabex.helper.AppExceptionHandling;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutActivity extends BaseActivity {

    Context activityContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    AdView adview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Holds the activity itself, unlike BaseActivity.context, which is the application
        // context.
        activityContext = this;
        exceptionHandler = new AppExceptionHandling(activityContext, null, false);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {

        // The toolbar is already bound here because BaseActivity binds views before calling
        // setupViews; clearing the title leaves only the back icon on the toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // The ad view stays in the layout but hidden, and since googleAds is not set here,
        // BaseActivity's pause and resume skip it.
        adview.setVisibility(View.GONE);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "About Screen");
        ((Global)getApplication()).firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    /**
     * Unlike BaseActivity.openActivity, this start is not wrapped in a try block, so an
     * ActivityNotFoundException reaches the caller when no app handles the link.
     */
    public void onMoreApps(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.developerUrl)));
    }
}
