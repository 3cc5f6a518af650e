// Stand-in for SwipeRefreshLayout's OnChildScrollUpCallback (obfuscated j_2): may the child scroll up.
package androidx.swiperefreshlayout.widget;

import android.view.View;

public interface j_2 {
    boolean d(View view);
}
