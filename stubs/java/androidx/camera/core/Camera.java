// Stand-in for CameraX's Camera (androidx.camera:camera-core, its served releases need newer AndroidX than this build): what
// ProcessCameraProvider.bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
