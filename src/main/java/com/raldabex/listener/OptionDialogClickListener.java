/*
 * Callbacks for dialog buttons plus the index of a chosen option.
 */
package com.raldabex.listener;

public interface OptionDialogClickListener {
    void onPositiveClicked();

    void onOptionSelected(int selectedOptionIndex);

    void onNegativeClicked();
}
