// Stand-in for androidx.lifecycle.Observer: receives a MutableLiveData's values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
