// Stand-in for com.google.firebase.components.ComponentContainer: the components registered under a class or a qualified key.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ComponentContainer {
    private final Map<Object, Object> components = new HashMap<>();

    /** keysAndValues: component key (a Class or a Qualified), then its instance, repeated. */
    public ComponentContainer(Object... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            components.put(keysAndValues[i], keysAndValues[i + 1]);
    }

    /** The component registered under a class. */
    public <T> T get(Class<T> type) {
        return require(type);
    }

    /** The component registered under a qualified key. */
    public <T> T get(Qualified<T> qualified) {
        return require(qualified);
    }

    @SuppressWarnings("unchecked")
    private <T> T require(Object key) {
        Object value = components.get(key);
        if (value == null)
            throw new IllegalArgumentException("No component for " + key);
        return (T) value;
    }

    /** A provider of the component under a class (null when absent). */
    @SuppressWarnings("unchecked")
    public <T> Provider<T> getProvider(Class<T> type) {
        return () -> (T) components.get(type);
    }

    /** All components registered under a class, as a set (empty when none). */
    @SuppressWarnings("unchecked")
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new HashSet<>();
        Object value = components.get(type);
        if (value instanceof Set)
            set.addAll((Set<T>) value);
        else if (value != null)
            set.add((T) value);
        return set;
    }
}
