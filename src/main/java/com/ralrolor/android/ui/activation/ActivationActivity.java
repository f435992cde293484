package com.ralrolor.android.ui.activation;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.ralrolor.android.R;

/* loaded from: classes.dex */
public final class ActivationActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activation_activity);
    }
}
