/*
 * Watches device orientation and keeps an ImageAnalysis use case's target rotation in step with
 * it. Each reading is mapped to a rotation value in 90-degree sectors centred on the four upright
 * positions. The analysis is updated only when that value differs from its current target
 * rotation.
 */
package com.ralrolor.android.ui.event.qr.scan;

import android.content.Context;
import android.util.Size;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageAnalysis;

/**
 * Helper class for detecting change in orientation and updating
 * the target rotation of the analysis use case.
 */
public final class OrientationListener extends OrientationEventListener {

    /**
     * The use case whose target rotation follows the device; supplied at construction and never
     * replaced.
     */
    public final ImageAnalysis analysis;

    public OrientationListener(ImageAnalysis analysis, Context context) {
        super(context);
        this.analysis = analysis;
    }

    @Override public void onOrientationChanged(int orientation) {
        final int surfaceRotation;
        boolean isSurfaceRotationChanged = false;

        // Maps device orientation in degrees to a surface rotation value.
        if (45 <= orientation && orientation < 135) {
            // For example, a reading of 90 falls in the 45 to 134 sector and gives 3.
            surfaceRotation = 3;
        } else if (135 <= orientation && orientation < 225) {
            surfaceRotation = 2;
        } else if (225 <= orientation && orientation < 315) {
            surfaceRotation = 1;
        } else {
            // Covers 315 to 359, 0 to 44 and also the -1 that OrientationEventListener reports
            // when orientation is unknown, so a flat device maps to 0.
            surfaceRotation = 0;
        }

        ImageAnalysis analysisLocal = analysis;
        ImageAnalysis.Builder rotationOptions = null;
        int rotationTemp = surfaceRotation;

        int currentValue = analysisLocal.getTargetRotation();

        // Equal values leave the use case untouched; a current value of -1 never counts as equal,
        // so it is always overwritten.
        if (currentValue != -1 && currentValue == rotationTemp) {


        }
        else {

            analysisLocal.setTargetRotation(rotationTemp);










            isSurfaceRotationChanged = true;
        }

    }
}
