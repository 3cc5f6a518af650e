/*
 * Dispatches a click by kind across two objects given at construction. Kind 0 closes the adapter's
 * open row unless the clicked row is the one already open. Kind 1 hides the keyboard and starts a
 * password request for the server entry at the clicked position. Any other kind forwards a
 * button-0 click to a dialog listener and then dismisses the dialog.
 */
package app.ui.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.model.PasswordRequestModel;

import dialogs.MessageDialogFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import serverinfo.AuthMode;
import serverinfo.DialogClickListener;
import serverinfo.PasswordRequestTask;
import serverinfo.ServerInformationAdapter;
import serverinfo.ServerInformationDialogCallback;
import serverinfo.ServerInformationItem;
import serverinfo.ServerInformationViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * The meaning of first and second depends on kind: item adapter and holder, server adapter and
     * holder, or dialog and listener.
     */
    private final Object first;
    private final Object second;
    private final int kind;

    public ItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ItemAdapter adapter = (ItemAdapter) first;
                final RecyclerView.ViewHolder holder = (ItemHolder) second;
                // Clicking the open row keeps it open. For example, with row 4 open a click on row
                // 4 does nothing, while a click on row 2 closes row 4.
                if (!adapter.mItemOpen || adapter.mOpenPosition != holder.getAdapterPosition()) {
                    adapter.closeOpenItem();
                }
                break;
            }
            case 1: {
                final ServerInformationAdapter serverInformationAdapter = (ServerInformationAdapter) first;
                ServerInformationViewHolder serverInformationViewHolder = (ServerInformationViewHolder) second;
                Activity activity = serverInformationAdapter.activity;
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        InputMethodManager input = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (input != null)
                            input.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
                List<ServerInformationItem> items = serverInformationAdapter.items;
                // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no
                // position, so such a click is ignored.
                if (items != null && serverInformationViewHolder.getAdapterPosition() != -1) {
                    ServerInformationItem item = items.get(serverInformationViewHolder.getAdapterPosition());
                    if (item != null) {
                        ServerInformationDialogCallback callback = serverInformationViewHolder.callback;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intrinsics.checkNotNullParameter(callback, "callback");
                        // The request carries the item's position and AuthMode.BOTH's value; its
                        // outcome goes to the holder's callback.
                        new PasswordRequestTask(activity,
                                new PasswordRequestModel(item.position, AuthMode.BOTH.getValue()),
                                callback).execute();
                    }
                }
                break;
            }
            default: {
                MessageDialogFragment dialog = (MessageDialogFragment) first;
                ((DialogClickListener) second).onClick(dialog.mAlertDialog, 0);
                dialog.mAlertDialog.dismiss();
            }
        }
    }
}
