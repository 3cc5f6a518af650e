// Stand-in for androidx.appcompat.app.AppCompatActivity: the support action bar is the framework's, set from a Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.d5_2;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** setSupportActionBar. */
    public void o(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar: null without an action bar. */
    public d5_2 n() {
        return getActionBar() == null ? null : new d5_2(getActionBar());
    }

    public d5_2 getSupportActionBar() {
        return n();
    }
}
