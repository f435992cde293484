package com.ralrolor.android.ui.event.qr.scan;

import android.content.Context;
import android.util.Size;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

import app.util.i_2;

/**
 * Helper class for detecting change in orientation and updating
 * the target rotation of the analysis use case.
 */
public final class OrientationListener extends OrientationEventListener {

    public final ImageAnalysis analysis;

    public OrientationListener(ImageAnalysis analysis, Context context) {
        super(context);
        this.analysis = analysis;
    }

    /**
     * orientation is 0 to 359 degrees, or -1 when unknown, and -1 falls to rotation 0. The mapping
     * is inverted, so a device turned to 100 degrees gives rotation 3 and one at 260 gives 1.
     */
    @Override public void onOrientationChanged(int orientation) {
        final int surfaceRotation;
        boolean isSurfaceRotationChanged = false;

        // Maps device orientation in degrees to a surface rotation value.
        if (45 <= orientation && orientation < 135) {
            surfaceRotation = 3;
        } else if (135 <= orientation && orientation < 225) {
            surfaceRotation = 2;
        } else if (225 <= orientation && orientation < 315) {
            surfaceRotation = 1;
        } else {
            surfaceRotation = 0;
        }

        ImageAnalysis analysisLocal = analysis;
        ImageAnalysis.Builder rotationOptions = null;
        int rotationTemp = surfaceRotation;
        ImageOutputConfig persistOption = (ImageOutputConfig) analysisLocal.f;

        int currentValue = persistOption.x(-1);

        // An unchanged rotation rebuilds nothing, so the frequent sensor callbacks stay cheap.
        if (currentValue != -1 && currentValue == rotationTemp) {


        }
        else {

            UseCaseConfig.Builder configBuilder = analysisLocal.h(analysisLocal.e);
            rotationOptions = (ImageAnalysis.Builder) configBuilder;
            ImageOutputConfig value = (ImageOutputConfig) ((UseCaseConfig.Builder) rotationOptions).d();
            int result = value.x(-1);

            if (result != -1 && result == rotationTemp) {

            } else {

                ((ImageOutputConfig.Builder) configBuilder).a(rotationTemp);
            }

            if (result != -1 && rotationTemp != -1 && result != rotationTemp) {
                int oldRotationDegrees = i_2.i(result);
                int newRotationDegrees = i_2.i(surfaceRotation);

                // Only a quarter-turn swaps the target size. For converted values 0 and 270, |270
                // - 0| % 180 = 90, so 1280x720 becomes 720x1280. For 90 and 270 the result is 0,
                // so there is no swap.
                if (Math.abs(newRotationDegrees - oldRotationDegrees) % 180 == 90) {

                    Size defaultValue = null;
                    Size resolution = value.t(defaultValue);
                    if (resolution != null) {

                        ((ImageOutputConfig.Builder) configBuilder).b(
                                new Size(resolution.getHeight(), resolution.getWidth()));
                    }
                }
            }

            analysisLocal.e = ((UseCaseConfig.Builder) rotationOptions).d();
            CameraInternal camera = analysisLocal.a();
            // While unattached, the effective config is simply the new one. Once bound, it is
            // merged with the camera's settings.
            analysisLocal.f = camera == null ? analysisLocal.e : analysisLocal.j(camera.h(),
                    analysisLocal.d_5, analysisLocal.h);


            isSurfaceRotationChanged = true;
        }

        if (isSurfaceRotationChanged) {

            CameraInternal camera2 = analysisLocal.a();

            if (camera2 != null) {

                // Analyzer state is refreshed only when a camera is attached.
                analysisLocal.l.b = analysisLocal.g(camera2);
            }
        }

    }
}
