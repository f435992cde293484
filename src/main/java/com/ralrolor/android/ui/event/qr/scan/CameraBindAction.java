/*
 * Wraps one call to QrScanFragment.bindCamera with a given camera provider in a no-argument
 * function. The fragment and provider are captured when the action is built and reused on each
 * invoke.
 */
package com.ralrolor.android.ui.event.qr.scan;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CameraBindAction extends Lambda implements Function0 {
    public final QrScanFragment fragment;
    public final ProcessCameraProvider cameraProvider;

    public CameraBindAction(QrScanFragment fragment, ProcessCameraProvider cameraProvider) {
        super(0);
        this.fragment = fragment;
        this.cameraProvider = cameraProvider;
    }

    @Override public Object invoke() {
        fragment.bindCamera(cameraProvider);
        // Returning Unit matches Kotlin's no-result function contract.
        return Unit.INSTANCE;
    }
}
