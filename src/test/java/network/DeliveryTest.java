/*
 * Tests delivery and dispatch. A TypedViewWrapper built on a main-looper Handler marks a response
 * at once and delivers it, then a follow-up runnable, only when the looper runs. TaskExecutor
 * variants hand runnables to a Handler, to a default target, or to a HostedComponent on a
 * background scheduler. heard records callbacks in the order they arrive.
 */
package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import app.view.wrap.TypedViewWrapper;
import dispatch.TaskExecutor;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.Request;
import response.Response;
import service.*;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void responseIsMarkedThenDeliveredOnTheMainLooper() {
        // Both the success and the error listener add to heard, so either path is recorded.
        Request request = new Request(Request.GET, "u", null, String.class, 1000, false, heard::add, heard::add);
        new TypedViewWrapper(new Handler(Looper.getMainLooper())).enqueueResponse(request, Response.success("answer"), () -> heard.add("next"));
        // Before the looper runs, the request is already marked delivered with a "post-response"
        // marker, but nothing has been heard yet.
        assertTrue(request.responseDelivered && request.markers.contains("post-response") && heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The response reaches the listener before the follow-up runnable.
        assertEquals(List.of("answer", "next"), heard);
    }

    @Test
    public void executorKindsHandRunnablesToTheirTarget() throws Exception {
        new TaskExecutor(1, new Handler(Looper.getMainLooper())).execute(() -> heard.add("handler"));
        new TaskExecutor().execute(() -> heard.add("default"));
        shadowOf(Looper.getMainLooper()).idle();
        // The default executor also runs on the main looper, in the order of submission.
        assertEquals(List.of("handler", "default"), heard);
        CountDownLatch ran = new CountDownLatch(1);
        // This target runs on another thread, so the test waits on a latch with a timeout instead
        // of idling the looper.
        new TaskExecutor(2, new HostedComponent(new ServiceHost(new BackgroundScheduler()))).execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
