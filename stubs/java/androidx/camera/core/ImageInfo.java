// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, its served releases need newer AndroidX than this build).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
