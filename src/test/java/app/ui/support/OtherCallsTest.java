package app.ui.support;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.a_2;
import com.jaltetec.didgah.common.onboarding.OnBoardingComparator;
import com.jaltetec.didgah.common.onboarding.OnBoardingItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: CallbackDispatcher b to e and OnBoardingComparator. */
@RunWith(RobolectricTestRunner.class)
public class OtherCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private r.i_2 resolve(CompletableDeferred<Object> deferred) {
        r.i_2 completer = new r.i_2();
        assertEquals("Deferred.asListenableFuture", new CallbackDispatcher(0, new a9.d0_2(deferred)).b(completer));
        return completer;
    }

    @Test
    public void deferredOutcomeReachesCompleter() throws Exception {
        CompletableDeferred<Object> ok = CompletableDeferredKt.CompletableDeferred(null);
        r.i_2 completer = resolve(ok);
        assertFalse(completer.future.isDone());
        ok.complete("value");
        assertEquals("value", completer.future.get());

        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred(null);
        completer = resolve(failed);
        failed.completeExceptionally(new IOException("down"));
        try {
            completer.future.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IOException);
        }

        CompletableDeferred<Object> cancelled = CompletableDeferredKt.CompletableDeferred(null);
        completer = resolve(cancelled);
        cancelled.cancel(null);
        assertTrue(completer.future.isCancelled());
    }

    @Test
    public void componentFactoryBuildsHeartBeatController() {
        Object target = new Object();
        assertSame(target, new CallbackDispatcher(3, target).c(null));
        i7.r_2 executorKey = new i7.r_2(Override.class, Executor.class);
        Executor executor = Runnable::run;
        n7.d_2 consumer = new n7.d_2() {
        };
        androidx.emoji2.text.x_2 container = new androidx.emoji2.text.x_2(null, Context.class, app,
                d7.g_2.class, new d7.g_2("app", "1:2"), n7.d_2.class, Set.of(consumer), executorKey, executor);
        n7.c_2 controller = (n7.c_2) new CallbackDispatcher(0, executorKey).c(container);
        assertEquals("app+1:2", controller.persistenceKey);
        assertSame(executor, controller.executor);
        assertEquals(Set.of(consumer), controller.consumers);
    }

    @Test
    public void dragHandleTogglesItsSheet() {
        BottomSheetDragHandleView handle = new BottomSheetDragHandleView(app);
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, handle);
        assertFalse(dispatcher.d(handle));
        handle.sheet = new View(app);
        assertTrue(dispatcher.d(handle));
        assertEquals(BottomSheetDragHandleView.STATE_EXPANDED, handle.state);
        assertTrue(dispatcher.d(handle));
        assertEquals(BottomSheetDragHandleView.STATE_COLLAPSED, handle.state);
    }

    @Test
    public void noBackupHelperNeedsNameAndOpensDatabase() {
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, app);
        assertThrows(IllegalArgumentException.class, () -> dispatcher.e(new a_2("", new a0.s_2(1))));
        assertThrows(NullPointerException.class, () -> dispatcher.e(new a_2("x.db", null)));
        k2.c_2 helper = dispatcher.e(new a_2("cache.db", new a0.s_2(1)));
        assertEquals(1, helper.getWritableDatabase().getVersion());
        assertTrue(new File(app.getNoBackupFilesDir(), "cache.db").exists());
    }

    private static OnBoardingItem item(int sortOrder) {
        OnBoardingItem item = new OnBoardingItem();
        item.sortOrder = sortOrder;
        return item;
    }

    @Test
    public void comparatorOrdersItemsAndHashes() {
        List<OnBoardingItem> items = new ArrayList<>(Arrays.asList(item(1), item(3), item(2)));
        items.sort(new OnBoardingComparator(0));
        assertEquals(3, items.get(0).sortOrder);
        assertEquals(1, items.get(2).sortOrder);
        OnBoardingComparator bytes = new OnBoardingComparator(1);
        assertEquals(-3, bytes.compare(new byte[]{1, -1}, new byte[]{1, 2}));
        assertEquals(-1, bytes.compare(new byte[]{9}, new byte[]{1, 2}));
        assertEquals(0, bytes.compare(new byte[]{1, 2}, new byte[]{1, 2}));
    }
}
