/*
 * Tests two list adapters on their own under Robolectric. Each test builds the row for position 1
 * with getView and taps it. The shared listener records every tap in taps as "isOpenRow position
 * engWord", so one list check covers both the order and the content of the callbacks.
 */
package com.raldabex.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raldabex.englisharabictranslator.R;
import com.raldabex.listener.SelectedItemListener;
import com.raldabex.model.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> taps = new ArrayList<>();
    private final SelectedItemListener listener = new SelectedItemListener() {
        @Override
        public void onItemSelected(boolean isOpenRow, int position, Record record) {
            // String concatenation writes a missing record as the text "null".
            taps.add(isOpenRow + " " + position + " " + (record == null ? null : record.engWord));
        }
    };

    @Test
    public void rowsShowTheirWordAndReportTheTap() {
        ListView parent = new ListView(context);
        ArrayList<Record> records = new ArrayList<>(Arrays.asList(
                new Record("ماء", "water", false, false, true), new Record("شاي", "tea", false, false, true)));
        // Position 1 is the second record, "tea". Passing a null convertView makes the adapter
        // inflate a fresh row.
        View row = new WordsListAdapter(context, records, true, listener).getView(1, null, parent);
        assertEquals("شاي", ((TextView) row.findViewById(R.id.tv_urdu)).getText().toString());
        // Built with true as its third argument, the row shows only the Urdu column and hides the
        // English one.
        assertEquals(View.GONE, row.findViewById(R.id.tv_eng).getVisibility());
        row.performClick();

        View entry = new ThesaurusListAdapter(context, Arrays.asList("A", "B"), listener).getView(1, null, parent);
        assertEquals("B", ((TextView) entry.findViewById(R.id.tv_side_index)).getText().toString());
        entry.performClick();
        // The words row reports false with its Record; the thesaurus row reports true and no
        // Record, both at position 1.
        assertEquals(Arrays.asList("false 1 tea", "true 1 null"), taps);
    }
}
