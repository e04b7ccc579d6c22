/*
 * Drives the app from its splash screen to the main tabbed screen, checks the four tabs and the
 * toolbar, writes a PNG of the drawn window, then switches tabs to check that the toolbar title
 * and the language switch follow the selected tab. The INDEX given to the splash must reach the
 * intent that opens the main screen.
 */
package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: also the README's start command, which prints the screen's titles and saves its picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppDriver {

    @Test
    public void splashOpensMainScreenWithFourTabs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("INDEX", 2)).setup();
        // The two idle calls bracket the hand-off: nothing may be started after 1900 and something
        // must be started after 100 more, so changing the splash delay means moving this split.
        idle(1900);
        assertNull("still waiting for the ad", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idle(100);
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The defaults are 0 and true, so these pass only if the splash put INDEX 2 and FROM_NOTIF
        // false into the intent.
        assertEquals(2, toMain.getIntExtra("INDEX", 0));
        assertFalse(toMain.getBooleanExtra("FROM_NOTIF", true));
        main = next(MainTabActivity.class);

        String[] titles = {"Translator", "Favorites", "History", "Settings"};
        assertEquals(4, main.tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.tabLayout.getTabAt(i).getText().toString());
            assertNotNull(main.tabLayout.getTabAt(i).getIcon());
        }
        assertEquals("Translator", main.mToolBarTitle.getText().toString());
        assertEquals(View.VISIBLE, main.switchLang.getVisibility());
        System.out.println("Toolbar title: " + main.mToolBarTitle.getText());
        System.out.println("Tabs: " + String.join(", ", titles));

        View root = main.getWindow().getDecorView();
        // The decor view must already have a size, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist, or
        // FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());

        selectTab(2);
        assertEquals("History", main.mToolBarTitle.getText().toString());
        // The switch is gone on History and comes back on tab 0, so it follows the selected tab
        // rather than staying hidden.
        assertEquals(View.GONE, main.switchLang.getVisibility());
        selectTab(0);
        assertEquals("Translator", main.mToolBarTitle.getText().toString());
        assertEquals(View.VISIBLE, main.switchLang.getVisibility());
    }
}
