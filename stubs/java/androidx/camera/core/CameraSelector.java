// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, its served releases need newer AndroidX than this build): only DEFAULT_BACK_CAMERA; the stand-in device has one camera, the back one.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
