/*
 * Hosts the change-history screen. It sets up a toolbar with a back arrow and title, and on first
 * creation places a ChangesHistoryFragment carrying the AppUpdate from the launching intent. Up
 * navigation is routed to the back action.
 */
package com.jaltetec.didgah.common.history;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaltetec.didgah.common.BaseApplication;
import com.jaltetec.didgah.common.ui.BaseActivity;

import resources.DrawableResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;

import com.jaltetec.didgah.common.update.model.AppUpdate;

public class ChangeHistoryActivity extends BaseActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutResources.activity_changes_history);

        // N_MR1 is API 25, so the configuration is applied only on API 26 and newer, and only
        // after the content view is set.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1)
            BaseApplication.applyConfiguration(this, null);

        this.setSupportActionBar(this.findViewById(IdResources.toolbar));

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(DrawableResources.ic_back);
        }

        this.setTitle(StringResources.activity_changes_history_title);

        // Runs only on first creation; after recreation the fragment manager brings back the
        // existing fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The update is copied under the same "key_app_update" key into the fragment
            // arguments, where the fragment reads it in onViewCreated.
            AppUpdate appUpdate = (AppUpdate) this.getIntent().getSerializableExtra("key_app_update");
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_app_update", appUpdate);
            ChangesHistoryFragment fragment = new ChangesHistoryFragment();
            fragment.setArguments(bundle);

            transaction.replace(IdResources.activity_changes_history__content, fragment, null);
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button; other items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
