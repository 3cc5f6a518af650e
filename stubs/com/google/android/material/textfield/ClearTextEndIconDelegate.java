// Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate {
    public EditText editText;
    public final View endIcon;

    public ClearTextEndIconDelegate(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    /** The clear icon shows only while the focused field has text. */
    public void refreshIconState() {
        boolean visible = editText != null && editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
        endIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
