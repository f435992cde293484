// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core, its served releases need newer AndroidX than this build):
// the torch members only.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    /** TorchState.ON or TorchState.OFF. */
    LiveData<Integer> getTorchState();
}
