/*
 * Callbacks for a dialog's positive, negative and neutral button presses.
 */
package com.raldabex.listener;

public interface DialogClickListener {
    void onPositiveClicked();

    void onNegativeClicked();

    void onNeutralClicked();
}
