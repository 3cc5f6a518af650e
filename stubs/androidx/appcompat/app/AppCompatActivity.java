// Stand-in for androidx.appcompat.app.AppCompatActivity: the support action bar is the framework's, set from a Toolbar.
package androidx.appcompat.app;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Null without an action bar. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
