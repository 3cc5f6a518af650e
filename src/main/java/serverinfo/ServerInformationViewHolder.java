/*
 * View holder for one server row, keeping its three text views and a dialog callback tied to this
 * holder and its adapter.
 */
package serverinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import app.ui.support.ItemClickListener;

public final class ServerInformationViewHolder extends RecyclerView.ViewHolder {
    public final ServerInformationAdapter adapter;
    public final TextView addressView;
    public final ServerInformationDialogCallback callback;
    public final TextView customerNameView;
    public final TextView titleView;

    public ServerInformationViewHolder(ServerInformationAdapter serverInformationAdapter, View view) {
        super(view);
        this.adapter = serverInformationAdapter;
        // Each holder sets its own click listener on the row view, carrying kind 1, the adapter
        // and this holder.
        view.setOnClickListener(new ItemClickListener(1, serverInformationAdapter, this));
        this.titleView = (TextView) view.findViewById(R.id.list_item_server_information__text_view_title);
        this.addressView = (TextView) view.findViewById(R.id.list_item_server_information__text_view_address);
        this.customerNameView = (TextView) view.findViewById(R.id.list_item_server_information__text_view_customer_name);
        // The callback refers to the holder rather than an item, so it stays valid when the holder
        // is rebound to another position.
        this.callback = new ServerInformationDialogCallback(this, serverInformationAdapter);
    }
}
