/*
 * Checks that Record rows saved through insert and update come back from DBManager.getRecords,
 * where true selects favorites and false selects history, newest first.
 */
package com.raldabex.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.raldabex.model.Record;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves a record with the given flags and keeps the id that insert returns, so a later update
     * targets that row.
     */
    private Record saved(String english, boolean favorite, boolean history) {
        Record record = new Record("ar " + english, english, false, favorite, history);
        record.setRowId(record.insert(context));
        return record;
    }

    @Test
    public void favoritesAndHistorySelectTheirOwnRowsNewestFirst() {
        saved("one", true, false);
        saved("two", false, true);
        // Three has both flags, so it is in both lists, and it comes first in each because it was
        // saved last.
        saved("three", true, true);
        ArrayList<Record> favorites = DBManager.getInstance(context).getRecords(true);
        ArrayList<Record> history = DBManager.getInstance(context).getRecords(false);
        assertEquals(2, favorites.size());
        assertEquals("three", favorites.get(0).engWord);
        assertEquals("one", favorites.get(1).engWord);
        assertEquals(2, history.size());
        assertEquals("three", history.get(0).engWord);
        assertEquals("two", history.get(1).engWord);
    }

    @Test
    public void updateChangesTheMatchingRowOrInsertsWhenNoneMatches() {
        Record record = saved("one", false, true);
        record.setFavorite(true);
        assertEquals(1, record.update(context));
        assertEquals(1, DBManager.getInstance(context).getRecords(true).size());
        // Update changed the existing row rather than adding one: the single favorite carries the
        // same row id.
        assertEquals(record.rowId, DBManager.getInstance(context).getRecords(true).get(0).rowId);

        Record unsaved = new Record("ar two", "two", false, false, true);
        unsaved.setRowId(999);
        // No row has id 999, yet update reports 1 and history grows to two, so an update that
        // matches no row inserts instead.
        assertEquals(1, unsaved.update(context));
        assertEquals(2, DBManager.getInstance(context).getRecords(false).size());
    }
}
