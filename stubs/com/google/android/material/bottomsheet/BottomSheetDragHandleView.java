// Stand-in for com.google.android.material.bottomsheet.BottomSheetDragHandleView: it toggles its sheet between expanded and collapsed.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

public class BottomSheetDragHandleView extends View {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    /** The sheet this handle drags; null when it is not inside one. */
    public View sheet;
    public int state = STATE_COLLAPSED;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    /** Expands a collapsed sheet or collapses an expanded one; false without a sheet. */
    public boolean expandOrCollapseBottomSheetIfPossible() {
        if (sheet == null)
            return false;
        state = state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED;
        sheet.setTranslationY(state == STATE_EXPANDED ? 0 : sheet.getHeight() - getHeight());
        return true;
    }
}
