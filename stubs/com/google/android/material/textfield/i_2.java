// Stand-in for material's dropdown-menu end icon delegate (obfuscated textfield.i_2): t() toggles the dropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public final class i_2 {
    public final AutoCompleteTextView autoCompleteTextView;

    public i_2(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void t() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
