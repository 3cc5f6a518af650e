/*
 * Recycler adapter that shows title, address and customer name rows from a list the owner sets
 * through the public items field, after which the owner must call notifyDataSetChanged. Each bind
 * reads the item at the position once per field. A null list or a null entry leaves the text
 * empty.
 */
package serverinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import java.util.List;

import support.ErrorReporter;

public final class ServerInformationAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public List items;
    /**
     * The reporter is shared with row callbacks, which send request errors through it together
     * with this activity.
     */
    public final ErrorReporter errorReporter;

    public ServerInformationAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.items = null;
        this.errorReporter = new ErrorReporter();
    }

    @Override
    public final int getItemCount() {
        List<ServerInformationItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        // A null list counts as zero rows, so no bind happens until a list is assigned.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title;
        String address;
        String customerName;
        ServerInformationViewHolder viewHolder = (ServerInformationViewHolder) holder;
        if (this.items != null) {
            // get(position) throws if items shrank without the adapter being notified, because
            // positions come from the earlier count.
            ServerInformationItem item = (ServerInformationItem) this.items.get(position);
            // A null entry leaves the title empty instead of throwing, and the address and
            // customer name below follow the same rule.
            if (item != null) {
                title = item.title;
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        viewHolder.titleView.setText(title);
        if (this.items != null) {
            ServerInformationItem item = (ServerInformationItem) this.items.get(position);
            if (item != null) {
                address = item.address;
            } else {
                address = null;
            }
        } else {
            address = null;
        }
        viewHolder.addressView.setText(address);
        if (this.items != null) {
            ServerInformationItem item = (ServerInformationItem) this.items.get(position);
            if (item != null) {
                customerName = item.customerName;
            } else {
                customerName = null;
            }
        } else {
            customerName = null;
        }
        viewHolder.customerNameView.setText(customerName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, as RecyclerView attaches them itself,
        // and each holder gets this adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_server_information, parent, false);
        return new ServerInformationViewHolder(this, view);
    }
}
