// Stand-in for androidx.lifecycle.MutableLiveData: holds a value and hands it to observers whose view is alive.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;

public class MutableLiveData<T> {
    private final ArrayList<Object[]> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Object[] entry : new ArrayList<>(observers)) deliver(entry);
    }

    /** The observer gets the current value (if any) and every later one while the owner lives. */
    public void observe(FragmentViewLifecycleOwner owner, Observer<T> observer) {
        Object[] entry = {owner, observer};
        observers.add(entry);
        if (set) deliver(entry);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object[] entry) {
        if (((FragmentViewLifecycleOwner) entry[0]).destroyed) {
            observers.remove(entry);
            return;
        }
        ((Observer<T>) entry[1]).onChanged(value);
    }
}
