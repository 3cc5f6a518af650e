/*
 * Handles long presses in one of two modes, fixed by the constructor used. With an adapter it
 * closes the open row unless the list is locked; with MainActivity it shows the navigation drawer
 * title as a toast. Both modes return true, so the long press counts as consumed.
 */
package app.ui.support;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltetec.didgah.saferemotetool.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    private final int kind;
    private final Object target;

    public LongClickListener(ItemAdapter adapter, ItemHolder viewHolder) {
        kind = 0;
        target = adapter;
    }
    public LongClickListener(MainActivity activity) {
        kind = 1;
        target = activity;
    }
    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ItemAdapter adapter = (ItemAdapter) target;
                if (!adapter.mRecyclerView.mLocked) {
                    adapter.closeOpenItem();
                }
                break;
            }
            default: {
                final MainActivity mainActivity = (MainActivity) target;
                TextView titleTextView = mainActivity.navigationDrawerTitleTextView;
                // A missing title view raises the uninitialized-property exception named for
                // mNavigationDrawerTitleTextView instead of showing a toast.
                if (titleTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNavigationDrawerTitleTextView");
                    throw null;
                } else {
                    Toast.makeText(mainActivity, titleTextView.getText(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        return true;
    }
}
