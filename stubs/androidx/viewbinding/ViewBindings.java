// Stand-in for androidx.viewbinding.ViewBindings: findChildViewById looks the id up under the root view.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
