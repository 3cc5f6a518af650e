package editor;

import android.webkit.ValueCallback;

/**
 * Receives getOutput()'s return value, which is unused: the page hands the output to
 * bridge.onOutput.
 */
public final class OutputValueCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
