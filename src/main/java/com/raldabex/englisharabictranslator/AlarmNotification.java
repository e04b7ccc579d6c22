/*
 * Reads INDEX from the launching intent, using 0 when it is absent, and starts SplashActivity with
 * that index and FROM_NOTIF set to true; it shows no screen of its own.
 */
package com.raldabex.englisharabictranslator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.raldabex.helper.LifecycleHandler;

// Passes the notification index on to SplashActivity when
// LifecycleHandler allows it, then finishes itself

public class AlarmNotification extends Activity {

    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();
        int index = intent.getIntExtra("INDEX", 0);

        // When this check fails, nothing is started and the activity only finishes.
        if (LifecycleHandler.isAppInForeground(AlarmNotification.this)) {
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("INDEX", index);
            intent.putExtra("FROM_NOTIF", true);
            startActivity(intent);
        }

        // Reached on both paths, so this activity never stays on the back stack.
        finish();
    }
}
