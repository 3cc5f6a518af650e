// Stand-in for androidx.fragment.app.FragmentActivity: hosts fragments, the back-press dispatcher and permission results.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    private final SparseArray<Object[]> resultCallbacks = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    /** Registers a result callback under a new request code (ActivityResultRegistry.register). */
    public ActivityResultLauncher register(RequestMultiplePermissions contract, ActivityResultCallback callback) {
        // Request codes count up from 0x100 in order of registration, whereas the library's
        // ActivityResultRegistry picks random codes.
        int requestCode = 0x100 + resultCallbacks.size();
        resultCallbacks.put(requestCode, new Object[]{contract, callback});
        return new ActivityResultLauncher(this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] entry = resultCallbacks.get(requestCode);
        if (entry == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        ((ActivityResultCallback) entry[1]).onActivityResult(((RequestMultiplePermissions) entry[0]).parseResult(permissions, grantResults));
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher.onBackPressed()) return;
        if (fragmentManager.popBackStack()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean shown = super.onCreateOptionsMenu(menu);
        fragmentManager.createOptionsMenu(menu);
        return shown || menu.size() > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return fragmentManager.optionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentManager.saveState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Saved fragments come back only here, after the subclass's onCreate and onStart have run,
        // whereas the library restores them during FragmentActivity.onCreate.
        super.onPostCreate(savedInstanceState);
        fragmentManager.restoreState(savedInstanceState, (Object[]) getLastNonConfigurationInstance());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return fragmentManager.retainedState();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroyAll();
        super.onDestroy();
    }
}
