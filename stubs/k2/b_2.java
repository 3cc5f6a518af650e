// Stand-in for SupportSQLiteOpenHelper.Factory (obfuscated k2.b_2).
package k2;

import com.google.android.material.internal.a_2;

public interface b_2 {
    c_2 e(a_2 configuration);
}
