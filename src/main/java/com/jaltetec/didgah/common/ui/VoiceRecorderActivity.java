/*
 * Screen that hosts the voice recorder fragment under a toolbar whose up button shows a close
 * icon. The fragment is added only on first creation. Window insets on the content root go to an
 * InsetsPaddingListener.
 */
package com.jaltetec.didgah.common.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.internal.InsetsPaddingListener;

import resources.DrawableResources;
import resources.IdResources;
import resources.LayoutResources;
import resources.StringResources;

public class VoiceRecorderActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first, because the toolbar and fragment container are looked up in this layout.
        setContentView(LayoutResources.activity_voice_recorder);

        // The toolbar is installed before the action bar is read, so getSupportActionBar() below
        // can see it.
        Toolbar toolbar = findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar is configured only when getSupportActionBar() returns one. Otherwise the
        // toolbar is left as is.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Presses on this close icon arrive as android.R.id.home; this activity does not
            // handle them, so they reach VoiceRecorderFragment.onOptionsItemSelected.
            actionBar.setHomeAsUpIndicator(DrawableResources.ic_page_close);
        }

        setTitle(StringResources.activity_voice_recorder__title);

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            VoiceRecorderFragment fragment = new VoiceRecorderFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag lets the fragment be found later with findFragmentByTag.
            fragmentTransaction.replace(IdResources.activity_voice_recorder__frame_layout_container, fragment, "tag_fragment_voice_recorder");
            fragmentTransaction.commit();
        }
        // android.R.id.content is the view that holds the activity's layout, so insets apply
        // around the whole screen.
        View root = findViewById(android.R.id.content);
        InsetsPaddingListener insetsListener = new InsetsPaddingListener();
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }
}
