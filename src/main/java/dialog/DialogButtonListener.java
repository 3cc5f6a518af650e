package dialog;

/** Called when a MessageDialog's button is pressed. */
public interface DialogButtonListener {
    void onClick();
}
