package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import translationserver.TranslationServer;

/** Drives the app as a person would, from SplashActivity, with the stand-in translation server up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    protected MainTabActivity main;
    protected ActivityController<MainTabActivity> mainScreen;

    @Before
    public void startServer() throws Exception {
        TranslationServer.start();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the app asked to start last, created from that intent. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static <T extends Activity> T next(Class<T> type) {
        return launch(type).get();
    }

    /** Splash waits for its ad, sees its loads fail and moves on to the main screen. */
    protected MainTabActivity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2000);
        mainScreen = launch(MainTabActivity.class);
        main = mainScreen.get();
        return main;
    }

    protected Fragment page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainviewpager + ":" + position);
    }

    protected <V extends View> V view(int page, int id) {
        return page(page).getView().findViewById(id);
    }

    protected String text(int page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    protected void selectTab(int position) {
        main.tabLayout.getTabAt(position).select();
        // The pager scrolls as frames are drawn, which the device does by itself.
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            idle(100);
            root.draw(canvas);
        }
    }

    /** Taps Translate and waits until the progress dialog closes on the answer. */
    protected void tapTranslate() throws InterruptedException {
        view(0, R.id.translate_btn).performClick();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing())
                return;
            Thread.sleep(10);
        }
    }

    protected void translate(String english) throws InterruptedException {
        ((TextView) view(0, R.id.et_eng_search)).setText(english);
        tapTranslate();
    }

    /** Taps the keys of the in-app panel, by their ids. */
    protected void tapKeys(int... ids) {
        for (int id : ids)
            main.findViewById(id).performClick();
    }
}
