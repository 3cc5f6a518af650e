// Stand-in for androidx.lifecycle.ViewModel: data that outlives a view, cleared when its store is.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
