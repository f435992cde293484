// Stand-in for CameraX's PreviewPixelHDRnetQuirk (camera-camera2, see DeviceQuirks): Pixel devices
// whose HDR+ preview needs the preview surface ordered first.
package androidx.camera.camera2.internal.compat.quirk;

public class PreviewPixelHDRnetQuirk {
}
