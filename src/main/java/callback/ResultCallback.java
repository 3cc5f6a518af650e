package callback;

import binding.PageHeaderBinding;

import error.RequestError;

import java.util.ArrayList;

/**
 * Answer of a network task: a list tagged with its request id, a single result, or an error.
 * Each callback overrides the ones its task calls.
 */
public abstract class ResultCallback {
    public void onResult(int requestId, ArrayList result) {
    }

    public void onSuccess(PageHeaderBinding result) {
    }

    public abstract void onExceptionOccurred(RequestError requestError);
}
