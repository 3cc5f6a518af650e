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
        // On failure the empty text is shown even if rows from an earlier request remain.
        this.fragment.mEmptyTextView.setVisibility(View.VISIBLE);
        this.fragment.mErrorReporter.report(this.fragment.getActivity(), requestError, "CustomerSearchFragment$ServerInformationCallback.onExceptionOccurred()");
    }

    @Override
    public final void onResult(int requestId, ArrayList result) {
        // Results of an outdated request are ignored.
        if (requestId != CustomerSearchFragment.requestId) {
            return;
        }
        ServerInformationAdapter adapter = this.fragment.mServerInformationAdapter;
        adapter.items = result;
        adapter.notifyDataSetChanged();
        // The empty text appears for a null or empty result.
        this.fragment.mEmptyTextView.setVisibility((result == null || result.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
