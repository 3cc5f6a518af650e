package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.view.wrap.TypedViewWrapper;

/** From API 26 the platform also asks for extra data; the compat provider adds none. */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(TypedViewWrapper compat) {
        super(compat);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
                                                    String extraDataKey, Bundle arguments) {
    }
}
