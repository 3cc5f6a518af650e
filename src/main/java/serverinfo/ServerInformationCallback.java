package serverinfo;

import android.view.View;

import callback.ResultCallback;

import com.jaltetec.didgah.saferemotetool.server.CustomerSearchFragment;

import error.RequestError;

import java.util.ArrayList;

/**
 * Fills the customer search list with fetched servers, or shows the empty text when the request
 * fails.
 */
public final class ServerInformationCallback extends ResultCallback {
    public final CustomerSearchFragment fragment;

    public ServerInformationCallback(CustomerSearchFragment customerSearchFragment) {
        this.fragment = customerSearchFragment;
    }

    @Override
    public final void onExceptionOccurred(RequestError requestError) {
        View view = this.fragment.mEmptyTextView;
        // 0 is View.VISIBLE. On failure the empty text is shown even if rows from an earlier
        // request remain.
        view.setVisibility(0);
        this.fragment.mErrorReporter.report(this.fragment.getActivity(), requestError, "CustomerSearchFragment$ServerInformationCallback.onExceptionOccurred()");
    }

    @Override
    public final void onResult(int i, ArrayList arrayList) {
        // Results of an outdated request are ignored.
        if (i != CustomerSearchFragment.requestId) {
            return;
        }
        ServerInformationAdapter serverInformationAdapter = this.fragment.mServerInformationAdapter;
        serverInformationAdapter.items = arrayList;
        serverInformationAdapter.notifyDataSetChanged();
        View view = this.fragment.mEmptyTextView;
        // 0 is VISIBLE and 8 is GONE, so the empty text appears for a null or empty result.
        view.setVisibility((arrayList == null || arrayList.isEmpty()) ? 0 : 8);
    }
}
