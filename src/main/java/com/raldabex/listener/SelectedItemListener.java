/*
 * Callback receiving a row's open state, position and Record.
 */
package com.raldabex.listener;

import com.raldabex.model.Record;

public interface SelectedItemListener {
    void onItemSelected(boolean isOpenRow, int position, Record record);
}
