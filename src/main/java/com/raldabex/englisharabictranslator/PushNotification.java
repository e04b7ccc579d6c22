/*
 * Opens a store page for the package name in the LINK extra. It tries the market URI first and
 * falls back to the web URL when no activity can handle it. It finishes itself as soon as it is
 * paused.
 */
package com.raldabex.englisharabictranslator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

public class PushNotification extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String packageName = getIntent().getStringExtra("LINK");
        String market = "market://details?id=" + packageName;
        String play = "http://play.google.com/store/apps/details?id=" + packageName;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(play)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops this screen once the store page takes over.
        finish();
    }
}
