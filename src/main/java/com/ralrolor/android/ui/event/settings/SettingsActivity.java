/*
 * Shows the event settings layout with its toolbar serving as the action bar.
 */
package com.ralrolor.android.ui.event.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.activation.ClickHandler;
import com.ralrolor.android.R;

/**
 * The event's settings screen (extras: SettingsActivityArgs); its toolbar's back arrow goes back
 * (ClickHandler's mode 14).
 */
public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_settings_activity);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // findViewById finds the toolbar only after setContentView, so this order is needed.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickHandler(this));
    }
}
