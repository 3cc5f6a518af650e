/*
 * Hosts the on-boarding screen. It inflates a layout that must contain the fragment container, and
 * places an OnBoardingFragment there with the launching intent's extras as arguments. Pressing
 * back sends the user to MainActivity.
 */
package com.jaltetec.didgah.common.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;

import com.jaltetec.didgah.common.ui.BaseActivity;
import com.jaltetec.didgah.saferemotetool.MainActivity;

import resources.IdResources;
import resources.LayoutResources;

public class OnBoardingActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(LayoutResources.activity_onboarding, null, false);
        int fragmentContainerId = IdResources.activity_on_boarding__fragment_container;
        // A layout without the container is reported by its resource name before any fragment is
        // placed.
        if (ViewBindings.findChildViewById(root, fragmentContainerId) == null) {
            String resourceName = root.getResources().getResourceName(fragmentContainerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(root);

        // Runs only on first creation; after recreation the fragment manager restores the tagged
        // fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            Bundle arguments = this.getIntent().getExtras();
            OnBoardingFragment fragment = new OnBoardingFragment();
            fragment.setArguments(arguments);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(fragmentContainerId, fragment, "tag_on_boarding_fragment");
            transaction.commit();
        }
    }

    /**
     * Back leads to MainActivity, and this activity is finished so it is not kept beneath it.
     */
    @Override
    public final void onBackPressed() {
        this.getSupportFragmentManager().popBackStack();

        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }
}
