// Stand-in for androidx.core's AccessibilityViewCommand (obfuscated s0.t_2).
package s0;

import android.view.View;

public interface t_2 {
    boolean d(View view);
}
