// Stand-in for an obfuscated multi-role class: component container (a/b/c/z), handler holder (q), state listener (d).
package androidx.emoji2.text;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class x_2 {
    /** The handler that TaskExecutor kind 0 posts to. */
    public final Object q;
    private final Map<Object, Object> components = new HashMap<>();
    /** Last state a tracker handed to this listener. */
    public volatile Object state;

    /** keysAndValues: component key (a Class or a qualifier), then its instance, repeated. */
    public x_2(Object handler, Object... keysAndValues) {
        q = handler;
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            components.put(keysAndValues[i], keysAndValues[i + 1]);
    }

    /** The component registered under a class. */
    public Object a(Class<?> type) {
        return b(type);
    }

    /** The component registered under a key (a qualifier). */
    public Object b(Object key) {
        Object value = components.get(key);
        if (value == null)
            throw new IllegalArgumentException("No component for " + key);
        return value;
    }

    /** A provider of the component under a class (null when absent). */
    public java.util.concurrent.Callable<Object> c(Class<?> type) {
        return () -> components.get(type);
    }

    /** All components registered under a class, as a set (empty when none). */
    public Set<Object> z(Class<?> type) {
        Set<Object> set = new HashSet<>();
        Object value = components.get(type);
        if (value instanceof Set)
            set.addAll((Set<?>) value);
        else if (value != null)
            set.add(value);
        return set;
    }

    /** Listener role: receives a tracker's new state. */
    public void d(Object newState) {
        state = newState;
    }
}
