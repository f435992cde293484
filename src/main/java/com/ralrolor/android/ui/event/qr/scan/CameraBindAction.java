package com.ralrolor.android.ui.event.qr.scan;

import androidx.camera.lifecycle.ProcessCameraProvider;

import jc.i_2;

import xb.q_2;

public final class CameraBindAction extends i_2 implements ic.a_2 {
    public final QrScanFragment fragment;
    public final ProcessCameraProvider cameraProvider;

    public CameraBindAction(QrScanFragment fragment, ProcessCameraProvider cameraProvider) {
        super(0);
        this.fragment = fragment;
        this.cameraProvider = cameraProvider;
    }

    /**
     * Binding runs only when this action is invoked, using the provider captured at construction.
     */
    @Override public Object invoke() {
        fragment.bindCamera(cameraProvider);
        return q_2.a;
    }
}
