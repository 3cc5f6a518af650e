/*
 * Tests FilterCollector in three constructor modes, then CallbackDispatcher's bridging of a
 * deferred to a completer and its creation of a no-backup database. seen gathers everything the
 * downstream collector receives, so one ordered list checks all three filter modes together.
 */
package app.ui.support;

import static org.junit.Assert.*;

import android.app.Application;

import app.flow.FilterCollector;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FilterCollector modes and CallbackDispatcher attachCompleter and create. */
@RunWith(RobolectricTestRunner.class)
public class OtherCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();
    /**
     * ArrayList.add returns true, so each value is recorded and Unit is returned to let collection
     * continue.
     */
    private final FlowCollector<Object> downstream = (value, cont) -> seen.add(value) ? Unit.INSTANCE : null;

    /**
     * Each value gets its own runBlocking call, so one emission finishes before the next starts.
     */
    private static void emit(FilterCollector collector, Object... values) throws InterruptedException {
        for (Object value : values)
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> collector.emit(value, cont));
    }

    @Test
    public void filterCollectorModes() throws Exception {
        // Values are skipped while the predicate holds: 1 and 2 are dropped. Once 3 fails it, the
        // BooleanRef flips and every later value passes, including the final 1, which gives 3 and
        // 1.
        emit(new FilterCollector(new Ref.BooleanRef(), downstream, (value, cont) -> (Integer) value < 3), 1, 2, 3, 1);
        MutableStateFlow<Object> holder = StateFlowKt.MutableStateFlow(4);
        // Each emission is replaced by the function applied to holder's current value, not to the
        // emitted value. "a" yields 4 × 10 = 40, and after the set to 7, "b" yields 70.
        FilterCollector computed = new FilterCollector(downstream, holder, value -> (Integer) value * 10);
        emit(computed, "a");
        holder.setValue(7);
        emit(computed, "b");
        // Records the CoroutineName from the context the downstream runs in, which shows that this
        // mode runs it under "other".
        FlowCollector<Object> inner = (value, cont) -> seen.add(cont.getContext().get(CoroutineName.Key).getName()) ? Unit.INSTANCE : null;
        emit(new FilterCollector(inner, new CoroutineName("other")), "v");
        assertEquals(List.of(3, 1, 40, 70, "other"), seen);
    }

    /**
     * Mode 0 with a deferred links the deferred's outcome to the completer's future.
     */
    private static Completer resolve(CompletableDeferred<Object> deferred) {
        Completer completer = new Completer();
        new CallbackDispatcher(0, deferred).attachCompleter(completer);
        return completer;
    }

    @Test
    public void deferredOutcomeReachesCompleter() throws Exception {
        CompletableDeferred<Object> ok = CompletableDeferredKt.CompletableDeferred(null);
        Completer completer = resolve(ok);
        ok.complete("value");
        assertEquals("value", completer.future.get());
        CompletableDeferred<Object> failed = CompletableDeferredKt.CompletableDeferred(null);
        completer = resolve(failed);
        failed.completeExceptionally(new IOException("down"));
        // The deferred's failure surfaces as an ExecutionException from get, with the original
        // IOException as its cause.
        assertTrue(assertThrows(ExecutionException.class, completer.future::get).getCause() instanceof IOException);
    }

    @Test
    public void noBackupHelperNeedsName() {
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, app);
        // An empty name is rejected. A named database is created in the no-backup files directory,
        // at version 1 as given by the Callback.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.create(new Configuration("", new Callback(1))));
        assertEquals(1, dispatcher.create(new Configuration("cache.db", new Callback(1))).getWritableDatabase().getVersion());
        assertTrue(new File(app.getNoBackupFilesDir(), "cache.db").exists());
    }
}
