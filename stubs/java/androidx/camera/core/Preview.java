// Stand-in for CameraX's Preview use case (androidx.camera:camera-core, its served releases need newer AndroidX than this build). The stand-in camera has no sensor stream to show: the preview only keeps the surface
// provider it is given. camera.sorting also compares a surface's owner with this class.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    /**
     * Unlike CameraX's, SurfaceProvider here lacks onSurfaceRequested, so no surface is ever
     * requested.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Where the preview frames go (androidx.camera.view.PreviewView here). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
