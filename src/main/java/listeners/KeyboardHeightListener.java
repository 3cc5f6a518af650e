package listeners;

/**
 * Told the soft keyboard's height when it changes (0 when hidden).
 */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height);
}
