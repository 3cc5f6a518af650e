package serverinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import app.ui.support.ItemClickListener;

/**
 * Holds the three text views of one server row and a single callback reused for every password
 * request from this row.
 */
public final class ServerInformationViewHolder extends RecyclerView.ViewHolder {
    public final ServerInformationAdapter adapter;
    public final TextView addressView;
    public final ServerInformationDialogCallback callback;
    public final TextView customerNameView;
    public final TextView titleView;

    public ServerInformationViewHolder(ServerInformationAdapter serverInformationAdapter, View view) {
        super(view);
        this.adapter = serverInformationAdapter;
        // Clicks anywhere on the row go to a listener built with the adapter and this holder.
        view.setOnClickListener(new ItemClickListener(1, serverInformationAdapter, this));
        View findViewById = view.findViewById(R.id.list_item_server_information__text_view_title);
        // The layout must use TextViews with these ids, otherwise these casts throw while the
        // holder is built.
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.list_item_server_information__text_view_address);
        this.addressView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.list_item_server_information__text_view_customer_name);
        this.customerNameView = (TextView) findViewById3;
        this.callback = new ServerInformationDialogCallback(this, serverInformationAdapter);
    }
}
