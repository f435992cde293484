package app.qrscan;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrolor.android.ui.event.qr.permission.QrPermissionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The QR screens' part of app.activation.ClickHandler (its modes 12 and 13, the same code): the
 * permission screen's button and the result dialog's close button.
 */
public final class QrClickHandler implements View.OnClickListener {
    // Selects which target's click behaviour runs.
    public final int mode;
    public final Object target;

    public QrClickHandler(QrPermissionFragment target) {
        mode = 12;
        this.target = target;
    }

    public QrClickHandler(QrScanResultDialog target) {
        mode = 13;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 12: {
                QrPermissionFragment qrPermissionFragment = (QrPermissionFragment) this.target;
                int defaultIndex = QrPermissionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(qrPermissionFragment, "this$0");
                FragmentActivity lifecycleActivity = qrPermissionFragment.getActivity();
                // The permission request needs an attached activity. If the fragment is detached,
                // the click does nothing.
                if (lifecycleActivity != null) {
                    qrPermissionFragment.requestCameraPermission(lifecycleActivity, true);
                }
                return;
            }
            default: {
                BottomSheetDialogFragment resultDialog = (QrScanResultDialog) this.target;
                int resultNone = QrScanResultDialog.RESULT_NONE;
                Intrinsics.checkNotNullParameter(resultDialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                resultDialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
