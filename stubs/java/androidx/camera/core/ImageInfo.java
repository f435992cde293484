// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served by Maven Central).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
