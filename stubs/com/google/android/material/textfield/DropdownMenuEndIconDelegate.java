// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /**
     * Toggles on each call; Material's delegate skips a tap that comes right after the popup
     * closes.
     */
    public void showHideDropdown() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
