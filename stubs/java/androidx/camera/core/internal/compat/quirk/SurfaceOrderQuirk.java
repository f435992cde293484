// Stand-in for CameraX's SurfaceOrderQuirk (camera-core, see DeviceQuirks): devices that need the
// preview surface ahead of the video encoder's surface.
package androidx.camera.core.internal.compat.quirk;

public class SurfaceOrderQuirk {
}
