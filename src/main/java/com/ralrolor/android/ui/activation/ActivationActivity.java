/*
 * Shows the activation_activity layout after the base setup; the activity adds no behaviour of its
 * own.
 */
package com.ralrolor.android.ui.activation;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.ralrolor.android.R;

public final class ActivationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activation_activity);
    }
}
