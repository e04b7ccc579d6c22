/*
 * Runs the favourites and history pages end to end through AppDriver. Each test starts from the
 * splash, translates on page 0, then checks page 1 (favourites) or page 2 (history) and opens rows
 * into WordDetailActivity. Rows are built fresh from each list's adapter, so a page does not need
 * to be on screen to be read. Page 3 holds the keep-history switch.
 */
package com.raldabex.englisharabictranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class FavoritesHistoryTest extends AppDriver {

    private ListView list(int page) {
        return view(page, R.id.lv_records);
    }

    private void tapHeart() {
        view(0, R.id.favorite_imgbtn).performClick();
    }

    private int heartIcon() {
        // The drawable's source resource id tells which of the two heart icons the button
        // currently shows.
        return shadowOf(((ImageButton) view(0, R.id.favorite_imgbtn)).getDrawable()).getCreatedFromResId();
    }

    private View row(int page, int position) {
        // Each call inflates a new row, because convertView is null. Tapping that row runs the
        // adapter's own click handling.
        return list(page).getAdapter().getView(position, null, list(page));
    }

    private String rowText(int page, int position) {
        return ((TextView) row(page, position).findViewById(R.id.tv_eng)).getText().toString();
    }

    /** Taps the row; the tap waits for the interstitial, whose failure lets it through. */
    private WordDetailActivity openRow(int page, int position) {
        row(page, position).performClick();
        return next(WordDetailActivity.class);
    }

    @Test
    public void heartMarksAndUnmarksTheResult() throws Exception {
        startApp();
        // With nothing marked yet, the favourites page shows its empty message instead of a list.
        assertEquals(View.VISIBLE, view(1, R.id.tv_no_favorite).getVisibility());
        assertEquals(main.getString(R.string.no_favorite), text(1, R.id.tv_no_favorite));
        translate("love");
        tapHeart();
        assertEquals(R.drawable.ic_favrt_h, heartIcon());
        assertEquals(1, list(1).getAdapter().getCount());
        assertEquals("love", rowText(1, 0));
        // A second tap on the same result unmarks it: the icon flips back and the empty message
        // returns.
        tapHeart();
        assertEquals(R.drawable.ic_favrt_r, heartIcon());
        assertEquals(View.VISIBLE, view(1, R.id.tv_no_favorite).getVisibility());
    }

    @Test
    public void favoritesListOpensTheTappedWord() throws Exception {
        startApp();
        translate("water");
        tapHeart();
        translate("tea");
        tapHeart();
        // "bread" is marked and then unmarked, so only "water" and "tea" stay. The count is 2,
        // "tea" comes first as the newest row, and "water" is at position 1.
        translate("bread");
        tapHeart();
        tapHeart();
        selectTab(1);
        assertEquals(2, list(1).getAdapter().getCount());
        assertEquals("tea", rowText(1, 0));
        WordDetailActivity detail = openRow(1, 1);
        // Favourites open with English as the source side, the URDU-false branch of
        // WordDetailActivity.
        assertEquals("English", detail.lblSource.getText().toString());
        assertEquals("water", detail.tvSource.getText().toString());
        assertEquals("Arabic", detail.lblTranslation.getText().toString());
        assertEquals("ماء", detail.tvTranslation.getText().toString());
    }

    @Test
    public void historyKeepsTranslationsOnlyWhileKeepHistoryIsOn() throws Exception {
        startApp();
        assertEquals(main.getString(R.string.no_history), text(2, R.id.tv_no_favorite));
        assertEquals(View.VISIBLE, view(2, R.id.tv_no_favorite).getVisibility());
        translate("sun");
        selectTab(3);
        // Keep-history starts on, so "sun" was already saved. This tap turns it off, so "moon" is
        // not kept and history holds one row.
        view(3, R.id.switch_k_history).performClick();
        selectTab(0);
        translate("moon");
        selectTab(2);
        assertEquals(1, list(2).getAdapter().getCount());
        assertEquals("sun", rowText(2, 0));
        WordDetailActivity detail = openRow(2, 0);
        assertEquals("شمس", detail.tvTranslation.getText().toString());
    }
}
