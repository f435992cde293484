// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, its served releases need newer AndroidX than this build):
// a plain FrameLayout that is its own Preview.SurfaceProvider; the stand-in camera streams no
// preview, so it shows nothing.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout implements Preview.SurfaceProvider {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return this;
    }
}
