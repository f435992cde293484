// Stand-in for CameraX's CameraControl (androidx.camera:camera-core, not served by Maven
// Central): the torch member only.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
