package editable;

import android.widget.TextView;

/** The TextView a helper works on. */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
