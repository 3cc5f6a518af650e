// Stand-in for androidx.core's OnApplyWindowInsetsListener (obfuscated r0.r_2).
package r0;

import android.view.View;

public interface r_2 {
    y1_2 g(View view, y1_2 insets);
}
