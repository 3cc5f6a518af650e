package editable;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Follows an EditText's edits: keeps the range of the last change, to be processed while enabled. */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public int changeStart = -1;
    public int changeEnd = -1;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only edits of this watcher's own field count, and only while enabled.
        if (enabled && s == editText.getText()) {
            changeStart = start;
            changeEnd = start + count;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
