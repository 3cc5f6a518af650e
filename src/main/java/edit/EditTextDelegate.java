package edit;

import android.widget.EditText;

import editable.EditTextWatcher;

/** An EditText with the watcher that follows its edits. */
public final class EditTextDelegate {
    public EditText editText;
    public EditTextWatcher textWatcher;
}
