/*
 * Guards the QR scanner behind the camera permission. onResume shows the scanner when the
 * permission is held, or else asks for it once. After a refusal only the explanation's button asks
 * again, and once the system stops showing the dialog that button opens the app's settings
 * instead. A grant, in the dialog or in settings, ends in showScanner.
 */
package com.ralrolor.android.ui.event.qr.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.qr.scan.QrScanFragment;

import app.activation.ClickHandler;

/**
 * The QR tab: without the camera permission it explains why the scanner needs the camera and asks
 * for it; once granted it shows QrScanFragment (with the tab's arguments) in its place.
 */
public final class QrPermissionFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    private static final int REQUEST_CAMERA = 1;

    public View explanation;

    // Set once the user refused, so that the button can tell a refusal the system no longer asks
    // about ("don't ask again") and open the app's settings instead.
    public boolean refused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_qr_permission_fragment, container, false);
        explanation = view.findViewById(R.id.event_qr_permission_explanation);
        view.findViewById(R.id.event_qr_permission_button).setOnClickListener(new ClickHandler(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a grant made in the settings screen shows the scanner on
        // return; after a refusal the dialog is not raised again automatically.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showScanner();
        } else if (!refused) {
            requestCameraPermission(requireActivity(), false);
        }
    }

    /** Asks for the camera; from the button after a final refusal, opens the app's settings. */
    public final void requestCameraPermission(FragmentActivity activity, boolean fromButton) {
        // After a refusal the rationale check is false when the system will no longer show the
        // dialog, so only then does the button open settings; every other case requests again.
        if (fromButton && refused && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else {
            requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty result, as when the request was interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showScanner();
        } else {
            refused = true;
        }
    }

    private void showScanner() {
        explanation.setVisibility(View.GONE);
        // Repeated resumes find the scanner already in place and add no second one.
        if (getChildFragmentManager().findFragmentById(R.id.event_qr_scan_container) == null) {
            QrScanFragment scanner = new QrScanFragment();
            scanner.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.event_qr_scan_container, scanner).commit();
        }
    }
}
