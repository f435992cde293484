// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served by Maven Central): the
// common base of Preview and ImageAnalysis, so ProcessCameraProvider.bindToLifecycle takes both.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
