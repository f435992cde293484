// Stand-in for CameraX's CameraControl (androidx.camera:camera-core, its served releases need newer AndroidX than this build): the torch member only.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
