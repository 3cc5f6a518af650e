package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps the platform node info a node provider hands out. */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
