/*
 * Callback for one list row's password request: on success it opens a new credentials dialog, on
 * failure it reports the error through the adapter's reporter.
 */
package serverinfo;

import binding.PageHeaderBinding;

import callback.ResultCallback;

import error.RequestError;

public final class ServerInformationDialogCallback extends ResultCallback {
    public final ServerInformationAdapter adapter;
    public final ServerInformationViewHolder viewHolder;

    public ServerInformationDialogCallback(ServerInformationViewHolder serverInformationViewHolder, ServerInformationAdapter serverInformationAdapter) {
        this.viewHolder = serverInformationViewHolder;
        this.adapter = serverInformationAdapter;
    }

    @Override
    public final void onExceptionOccurred(RequestError requestError) {
        // The fixed location string tags the report for the reporter.
        this.adapter.errorReporter.report(this.adapter.activity, requestError, "ServerInformationAdapter$ServerInformationCallback.onExceptionOccurred()");
    }

    @Override
    public final void onSuccess(PageHeaderBinding credentials) {
        ServerInformationDialog serverInformationDialog = new ServerInformationDialog();
        serverInformationDialog.credentials = credentials;
        // Each success builds and shows a fresh dialog, and the tag is the same every time.
        serverInformationDialog.show(this.viewHolder.adapter.activity.getSupportFragmentManager(), "server_information_dialog_tag");
    }
}
