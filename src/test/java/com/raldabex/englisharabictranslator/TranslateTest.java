/*
 * Runs the translator screen through the shared driver: English-to-Arabic lookups that land in
 * history, the reversed direction typed on the app's own keyboard, copying and speaking results,
 * the toasts for each failure, and the same flow after the activity is recreated. The helpers read
 * views by page and id from main, so main must point at the live activity.
 */
package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.raldabex.helper.DBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

public class TranslateTest extends AppDriver {

    /**
     * Returns the text of the first item of the primary clip; call it only after a copy, since an
     * empty clipboard has no clip to read.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void translatesBothWaysSavesCopiesAndSpeaks() throws Exception {
        startApp();
        translate("Good morning");
        assertEquals("Arabic", text(0, R.id.lbl_translated_txtv));
        // The expected Arabic keeps the English word order, as a word-by-word lookup gives.
        assertEquals("جيد صباح", text(0, R.id.urdu_trans_txtv));
        translate("book");
        assertEquals("كتاب", text(0, R.id.urdu_trans_txtv));
        // Both lookups are saved: getRecords(false) reads history rows, and the list on tab 2
        // shows the same two.
        assertEquals(2, DBManager.getInstance(main).getRecords(false).size());
        assertEquals(2, ((ListView) view(2, R.id.lv_records)).getAdapter().getCount());

        main.switchLang.performClick();
        assertEquals("Arabic", text(0, R.id.lbl_translation_txtv));
        assertEquals("English", text(0, R.id.lbl_translated_txtv));
        assertEquals("", text(0, R.id.urdu_trans_txtv));
        EditText urdu = view(0, R.id.et_urdu_search);
        // A touch, not focus, is what opens the app's keyboard; obtain takes down time, event
        // time, action, x, y and meta state.
        urdu.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, main.mKeyboardView_rl.getVisibility());
        tapKeys(R.id.key_btn_space, R.id.key_btn_27, R.id.key_btn_17, R.id.key_btn_26, R.id.key_btn_25, R.id.key_btn_space, R.id.key_btn_23, R.id.key_btn_del);
        assertEquals("سلام ", urdu.getText().toString());
        tapTranslate();
        assertEquals(View.GONE, main.mKeyboardView_rl.getVisibility());
        assertEquals("peace", text(0, R.id.eng_trans_txtv));

        // A long click on delete clears the whole field, unlike the single tap earlier.
        main.mDel_imgbtn.performLongClick();
        assertEquals("", urdu.getText().toString());
        tapKeys(R.id.key_btn_shift, R.id.key_btn_16);
        // The background resource shows the shift state: selected after one shift tap and a key,
        // plain again after a second tap and more keys.
        assertEquals(R.drawable.shift_btn_selected, shadowOf(main.mShift_imgbtn.getBackground()).getCreatedFromResId());
        tapKeys(R.id.key_btn_shift, R.id.key_btn_4, R.id.key_btn_26, R.id.key_btn_23);
        assertEquals(R.drawable.keyboard_back_btn_bg, shadowOf(main.mShift_imgbtn.getBackground()).getCreatedFromResId());
        assertEquals("كتاب", urdu.getText().toString());
        tapTranslate();
        assertEquals("book", text(0, R.id.eng_trans_txtv));

        // The top button copies the typed Arabic and the bottom one the English result; only the
        // latest toast is checked.
        view(0, R.id.top_copy_imgbtn).performClick();
        assertEquals("كتاب", clipboard());
        view(0, R.id.bottom_copy_imgbtn).performClick();
        assertEquals("book", clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        view(0, R.id.speaker_imgbtn).performClick();
        // Robolectric keeps the last TextToSpeech created, so this reads what the speaker button
        // passed to it.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("book", tts.getLastSpokenText());
    }

    @Test
    public void errorPathsShowTheirToasts() throws Exception {
        startApp();
        translate("   ");
        assertEquals("Please enter word/sentence to search!", ShadowToast.getTextOfLatestToast());
        // No dialog appears, so blank input is rejected before any request starts.
        assertNull(ShadowDialog.getLatestDialog());

        // Constants.storedData holds the provider address; pointing it at a path the provider
        // doesn't serve makes the lookup fail, and the finally block restores it so later lookups
        // use the real path.
        String template = Constants.storedData;
        Constants.storedData = template.replace("/translate", "/unknown");
        try {
            translate("water");
        } finally {
            Constants.storedData = template;
        }
        assertEquals("No translation found!", ShadowToast.getTextOfLatestToast());
        // A failed lookup adds no history row.
        assertEquals(0, DBManager.getInstance(main).getRecords(false).size());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is enough to get the no-network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        translate("water");
        assertEquals("No Network!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsWorkingAfterTheScreenIsRecreated() throws Exception {
        startApp();
        translate("water");
        // Recreation destroys the old activity, so main is read again from the controller.
        mainScreen.recreate();
        main = mainScreen.get();
        for (int page = 1; page < 4; page++)
            assertSame(main, page(page).getView().getContext());
        translate("tea");
        // The latest dialog's context wraps the new activity, so dialogs are built from the live
        // screen.
        assertSame(main, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertEquals(2, ((ListView) view(2, R.id.lv_records)).getAdapter().getCount());

        main.switchLang.performClick();
        EditText urdu = view(0, R.id.et_urdu_search);
        urdu.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, main.mKeyboardView_rl.getVisibility());
        tapKeys(R.id.key_btn_26);
        // The keyboard still types into the field after recreation: one key gives one letter.
        assertEquals("ا", urdu.getText().toString());
    }
}
