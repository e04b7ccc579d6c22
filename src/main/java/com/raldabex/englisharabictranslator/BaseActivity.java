/*
 * Template for the app's screens: onCreate sets the layout from getLayoutId, binds annotated views
 * with ButterKnife, stores the application context, creates sharedPref, then calls initialize and
 * setupViews in that order. Because of that order, subclasses can use bound views and sharedPref
 * in both hooks. A subclass that assigns googleAds gets it paused and resumed along with the
 * activity.
 */
package com.raldabex.englisharabictranslator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.raldabex.helper.AppExceptionHandling;
import com.raldabex.helper.GoogleAds;
import com.raldabex.sharedPreference.SharedPref;

public abstract class BaseActivity  extends AppCompatActivity{

    protected Context context;
    protected SharedPref sharedPref;
    protected GoogleAds googleAds;
    protected AppExceptionHandling exceptionHandler;

    protected abstract int getLayoutId();

    protected abstract void initialize(Bundle savedInstanceState);

    protected abstract void setupViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the view lookups need the inflated layout.
        ButterKnife.bind(this);

        context = getApplicationContext();
        sharedPref = new SharedPref(context);
        initialize(savedInstanceState);
        setupViews(savedInstanceState);
    }

    /**
     * Starts the given activity with the bundle's extras when one is given; any exception is
     * printed and swallowed, so the caller never sees a failure.
     */
    protected void openActivity(Class activity, Bundle bundle){
        try{
            Intent intent = new Intent(this, activity);

            if (bundle != null)
                intent.putExtras(bundle);

            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // googleAds stays null unless a subclass assigns it, so screens without ads skip these
        // calls.
        if (googleAds != null)
            googleAds.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (googleAds != null)
            googleAds.resume();
    }
}
