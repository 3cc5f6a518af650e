package app.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

/** J22: FilterCollector's three modes. */
public class FilterCollectorTest {
    private final List<Object> seen = new ArrayList<>();
    private final FlowCollector<Object> downstream = (value, cont) -> {
        seen.add(value);
        return Unit.INSTANCE;
    };

    private static void emit(FilterCollector collector, Object... values) throws InterruptedException {
        for (Object value : values)
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> collector.emit(value, cont));
    }

    @Test
    public void dropsWhileTrueThenPassesAll() throws Exception {
        emit(new FilterCollector(new Ref.BooleanRef(), downstream, (value, cont) -> (Integer) value < 3), 1, 2, 3, 1, 5);
        assertEquals(List.of(3, 1, 5), seen);
    }

    @Test
    public void emitsValueComputedFromHolder() throws Exception {
        b2.y_2 holder = new b2.y_2(4);
        FilterCollector collector = new FilterCollector(downstream, holder, value -> (Integer) value * 10);
        emit(collector, "a");
        holder.a = 7;
        emit(collector, "b");
        assertEquals(List.of(40, 70), seen);
    }

    @Test
    public void emitsInOtherContextUndispatched() throws Exception {
        FlowCollector<Object> inner = (value, cont) -> {
            seen.add(value + "@" + cont.getContext().get(CoroutineName.Key).getName());
            return Unit.INSTANCE;
        };
        emit(new FilterCollector(inner, new CoroutineName("other")), "v");
        assertEquals(List.of("v@other"), seen);
    }
}
