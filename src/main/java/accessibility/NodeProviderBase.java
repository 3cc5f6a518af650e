/*
 * Adapts the platform's AccessibilityNodeProvider to a compat provider. Each node query is
 * forwarded to compat, and the NodeInfo wrapper it returns is unwrapped into the platform object.
 * Actions pass straight through along with their boolean result.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.view.wrap.TypedViewWrapper;

/** Platform node provider handing each call on to its compat provider (TypedViewWrapper kind 27). */
public class NodeProviderBase extends AccessibilityNodeProvider {
    public final TypedViewWrapper compat;

    public NodeProviderBase(TypedViewWrapper compat) {
        this.compat = compat;
    }

    /**
     * A null wrapper maps to null, so a compat provider with no node or no focused node yields
     * null instead of failing on a field read.
     */
    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(compat.createAccessibilityNodeInfo(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(compat.findFocus(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
