// Stand-in for CameraX's ImageAnalysis use case (androidx.camera:camera-core, its served releases need newer AndroidX than this build; the camera is a device). While its camera runs (see ProcessCameraProvider), each frame
// is the picture in the file named by the system property ralrolor.camera.image (PNG or JPEG, read
// again for every frame), handed to the analyzer as a YUV_420_888 image of the picture's own size:
// the luminance of each pixel in plane 0, neutral chroma in planes 1 and 2, rotation 0. As with
// STRATEGY_KEEP_ONLY_LATEST, a new frame is made only once the analyzer has closed the last one.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import javax.imageio.ImageIO;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** The setting that names the picture the stand-in camera sees. */
    public static final String IMAGE_PROPERTY = "ralrolor.camera.image";

    private final Object lock = new Object();
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;
    private int targetRotation;
    /**
     * Frames ignore it and keep the picture's size, whereas CameraX chooses its output resolution
     * from it.
     */
    final Size targetResolution;

    ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (lock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (lock) {
            executor = null;
            analyzer = null;
        }
    }

    /**
     * Only stored; getRotationDegrees stays 0, whereas CameraX derives each frame's rotation from
     * this value.
     */
    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /** One camera tick: hands the analyzer a new frame unless it still holds the last one. */
    void offerFrame() {
        Executor executor;
        Analyzer analyzer;
        synchronized (lock) {
            // A tick that comes while the analyzer holds a frame is dropped, whereas CameraX keeps
            // the latest frame and delivers it once the last one closes.
            if (this.analyzer == null || frameOpen) {
                return;
            }
            executor = this.executor;
            analyzer = this.analyzer;
        }
        String path = System.getProperty(IMAGE_PROPERTY);
        BufferedImage picture;
        try {
            picture = path == null ? null : ImageIO.read(new File(path));
        } catch (Exception e) {
            picture = null;
        }
        if (picture == null) {
            return;
        }
        Frame frame = new Frame(this, picture);
        synchronized (lock) {
            frameOpen = true;
        }
        try {
            executor.execute(() -> analyzer.analyze(frame));
        } catch (RejectedExecutionException e) {
            frame.close();
        }
    }

    void frameClosed() {
        synchronized (lock) {
            frameOpen = false;
        }
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        /**
         * Ignores the strategy, unlike CameraX, which applies it; STRATEGY_BLOCK_PRODUCER would
         * behave like the default here.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }

    /** A YUV_420_888 frame made from a picture. */
    static final class Frame extends Image implements ImageProxy, ImageInfo {
        private final ImageAnalysis owner;
        private final int width;
        private final int height;
        private final Plane[] planes;
        private boolean closed;

        Frame(ImageAnalysis owner, BufferedImage picture) {
            this.owner = owner;
            width = picture.getWidth();
            height = picture.getHeight();
            byte[] luma = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    luma[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                }
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {
                new FramePlane(luma, width), new FramePlane(chroma, chromaWidth), new FramePlane(chroma.clone(), chromaWidth)
            };
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            owner.frameClosed();
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        /**
         * Always 0, whereas a CameraX frame carries its capture time in nanoseconds.
         */
        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }
    }

    static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
