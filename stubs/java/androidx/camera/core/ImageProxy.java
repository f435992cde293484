// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, its served releases need newer AndroidX than this build):
// one camera frame handed to an ImageAnalysis.Analyzer, which must close it.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Image getImage();
}
