// Stand-in for CameraX's Preview use case (camera-core, see DeferrableSurface): camera.sorting
// only compares a surface's owner with this class.
package androidx.camera.core;

public class Preview {
}
