// Stand-in for material's clear-text end icon delegate (obfuscated textfield.c_2): i its field, p() refreshes the icon.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public final class c_2 {
    public EditText i;
    public final View endIcon;

    public c_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    /** The clear icon shows only while the focused field has text. */
    public void p() {
        boolean visible = i != null && i.hasFocus() && i.getText() != null && i.getText().length() > 0;
        endIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
