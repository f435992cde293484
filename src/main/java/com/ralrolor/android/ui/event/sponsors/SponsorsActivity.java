/*
 * Opens the sponsor screens in an activity that reads the session token and event domain once from
 * its intent extras. It keeps them in public fields for its fragments. Fragments change the
 * toolbar text through updateToolbarTitle.
 */
package com.ralrolor.android.ui.event.sponsors;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralrolor.android.R;

import databinding.SponsorsActivityBinding;

import app.activation.ClickHandler;
import app.sponsors.SponsorsActivityArgs;

/**
 * Hosts the sponsors graph (list, details) under a toolbar whose up arrow goes
 * back. The session and event come from the intent's extras.
 */
public final class SponsorsActivity extends AppCompatActivity {
    public static final int DEFAULT_TAB_INDEX = 0;

    public SponsorsActivityBinding binding;
    public String sessionToken;
    public String eventDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle parses the extras that the starting intent has to carry.
        SponsorsActivityArgs args = SponsorsActivityArgs.fromBundle(getIntent().getExtras());
        sessionToken = args.sessionToken;
        eventDomain = args.eventDomain;

        // Inflated without a parent; the layout's root must be a CoordinatorLayout for the cast.
        View view = getLayoutInflater().inflate(R.layout.event_sponsors_activity, null, false);
        binding = new SponsorsActivityBinding((CoordinatorLayout) view, view.findViewById(R.id.app_bar),
                view.findViewById(R.id.nav_host_fragment), view.findViewById(R.id.toolbar), 0);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Not null, since setSupportActionBar has just been given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ClickHandler(this));
    }

    public final void updateToolbarTitle(String title, String subtitle) {
        // Skipped only while binding is still null, before onCreate; a null subtitle clears it.
        if (binding != null) {
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(subtitle);
        }
    }
}
