// Stand-in for CameraX's Camera (androidx.camera:camera-core, not served by Maven Central): what
// ProcessCameraProvider.bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
