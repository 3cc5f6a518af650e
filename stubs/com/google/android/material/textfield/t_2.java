// Stand-in for material's password-toggle end icon delegate (obfuscated textfield.t_2): f_2 its field, p() refreshes the icon.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class t_2 {
    public EditText f_2;
    public final View endIcon;

    public t_2(EditText textView, View endIcon) {
        this.f_2 = textView;
        this.endIcon = endIcon;
    }

    /** The toggle is checked (activated) while the password shows as plain text. */
    public void p() {
        endIcon.setActivated(f_2 != null && !(f_2.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
