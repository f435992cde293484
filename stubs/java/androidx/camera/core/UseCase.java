// Stand-in for CameraX's UseCase (androidx.camera:camera-core, its served releases need newer AndroidX than this build): the
// common base of Preview and ImageAnalysis, so ProcessCameraProvider.bindToLifecycle takes both.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
