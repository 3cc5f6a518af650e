package serverinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetec.didgah.saferemotetool.R;

import java.util.List;

import support.ErrorReporter;

/**
 * Adapter for server rows. A null items list counts as zero rows.
 */
public final class ServerInformationAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public List items;
    public final ErrorReporter progressHandler;

    public ServerInformationAdapter(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.items = null;
        this.progressHandler = new ErrorReporter();
    }

    @Override
    public final int getItemCount() {
        List<ServerInformationItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str;
        String str2;
        String str3;
        ServerInformationViewHolder serverInformationViewHolder = (ServerInformationViewHolder) holder;
        TextView textView = serverInformationViewHolder.titleView;
        List list = this.items;
        if (list != null) {
            // get(i) throws if items shrank without the adapter being notified, because positions
            // come from the earlier count.
            ServerInformationItem serverInformationItem = (ServerInformationItem) list.get(i);
            if (serverInformationItem != null) {
                str = serverInformationItem.title;
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        textView.setText(str);
        TextView textView2 = serverInformationViewHolder.addressView;
        List list2 = this.items;
        if (list2 != null) {
            ServerInformationItem serverInformationItem2 = (ServerInformationItem) list2.get(i);
            if (serverInformationItem2 != null) {
                str2 = serverInformationItem2.address;
            } else {
                str2 = null;
            }
        } else {
            str2 = null;
        }
        textView2.setText(str2);
        TextView textView3 = serverInformationViewHolder.customerNameView;
        List list3 = this.items;
        if (list3 != null) {
            ServerInformationItem serverInformationItem3 = (ServerInformationItem) list3.get(i);
            if (serverInformationItem3 != null) {
                str3 = serverInformationItem3.customerName;
            } else {
                str3 = null;
            }
        } else {
            str3 = null;
        }
        textView3.setText(str3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_server_information, viewGroup, false);
        return new ServerInformationViewHolder(this, inflate);
    }
}
