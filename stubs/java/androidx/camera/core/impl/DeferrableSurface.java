// Stand-in for CameraX's DeferrableSurface (camera-core 1.1; the served CameraX releases are built for
// newer AndroidX and no longer hold the classes the first commit names): a use case's output
// surface and the class of the use case that owns it. Only the members camera.sorting reads.
package androidx.camera.core.impl;

public abstract class DeferrableSurface {
    private Class<?> containerClass;

    public Class<?> getContainerClass() {
        return containerClass;
    }

    public void setContainerClass(Class<?> containerClass) {
        this.containerClass = containerClass;
    }
}
