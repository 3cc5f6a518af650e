package request;

import response.Response;

/**
 * Runs on the delivery thread (the main looper): hands the response or the error to the request's
 * listeners, finishes the request, then runs the optional follow-up runnable.
 */
public final class DeliveryRunnable implements Runnable {
    public final Request request;
    public final Response response;
    public final Object runnable;
    public final int kind;

    public DeliveryRunnable(Request request, Response response, Object runnable, int kind) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.isSuccess()) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        request.finish("done");
        if (runnable instanceof Runnable) {
            ((Runnable) runnable).run();
        }
    }
}
