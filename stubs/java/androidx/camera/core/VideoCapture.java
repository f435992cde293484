// Stand-in for CameraX's VideoCapture use case (camera-core up to 1.1, see DeferrableSurface):
// camera.sorting only compares a surface's owner with this class.
package androidx.camera.core;

public class VideoCapture {
}
