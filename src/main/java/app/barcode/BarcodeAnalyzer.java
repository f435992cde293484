/*
 * Runs ML Kit barcode scanning on CameraX analysis frames, one frame at a time. analyze turns each
 * frame into an InputImage, sets the scanning flag and hands the image to a newly built scanner.
 * JPEG frames are decoded and rotated into a bitmap; YUV frames keep their pixels and pass the
 * rotation along. BarcodeResultListener handles the task's success or failure: it clears the flag,
 * closes the frame and, on success, passes a barcode value to the callback. While the flag is
 * true, incoming frames are closed without analysis, so the flag is the state this class and the
 * listener share.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import com.google.mlkit.vision.barcode.BarcodeScanning;

public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Receives the raw value of the first detected barcode from BarcodeResultListener.onSuccess.
     */
    public final ResultCallback callback;
    /**
     * Set to true just before a frame is submitted and reset to false by the listener on success
     * or failure; while true, analyze drops incoming frames.
     */
    public boolean scanning;

    @Override
    public void analyze(ImageProxy imageProxy) {
        Image mediaImage = imageProxy.getImage();
        // Frames with no backing Image, or that arrive while a scan is running, are skipped and
        // closed, so the camera goes on delivering frames.
        if (mediaImage != null && !scanning) {
            InputImage inputImage;
            // Must be 0, 90, 180 or 270, or the checkArgument below throws
            // IllegalArgumentException.
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            long timestampMs = SystemClock.elapsedRealtime();
            int bitmapWriteCount;

            Preconditions.checkNotNull(mediaImage, "Please provide a valid image");

            boolean isValidRotation =
                    rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270;
            Preconditions.checkArgument(
                    isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");

            // Any other frame format throws IllegalArgumentException here, before any buffer is
            // read.
            Preconditions.checkArgument(
                    mediaImage.getFormat() == ImageFormat.JPEG
                            || mediaImage.getFormat() == ImageFormat.YUV_420_888,
                    "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = mediaImage.getPlanes();
            // Wrap the camera frame in an ML Kit input image
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                bitmapWriteCount = mediaImage.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(
                        mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
                Image.Plane[] jpegPlanes = mediaImage.getPlanes();
                // A JPEG frame carries all its bytes in one plane; any other plane count is
                // rejected.
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer jpegBuffer = jpegPlanes[0].getBuffer();
                ((Buffer) jpegBuffer).rewind();
                // The rewind puts the position at 0, so remaining equals the buffer's limit and
                // the whole encoded image is copied even if an earlier reader advanced the
                // position.
                int remaining = jpegBuffer.remaining();
                byte[] jpegImageData = new byte[remaining];
                jpegBuffer.get(jpegImageData);
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpegImageData, 0, remaining);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap finalBitmap;
                // With rotation 0 the bitmap is copied as is; otherwise the matrix turns the
                // pixels, so a 640x480 frame at 90 degrees becomes a 480x640 bitmap.
                if (rotationDegrees == 0) {
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                // The rotation is already applied to the pixels, so 0 is passed as the image's
                // rotation.
                inputImage = InputImage.fromBitmap(finalBitmap, 0);
            } else {
                // For YUV frames each plane buffer is rewound so ML Kit reads it from the start,
                // and the rotation travels as metadata instead of being applied to the pixels.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees);
                bitmapWriteCount = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int format = mediaImage.getFormat();
            int height = mediaImage.getHeight();
            int width = mediaImage.getWidth();

            // Create the barcode scanner and run it on the input image
            // A new scanner is built for every analysed frame.
            BarcodeScanner barcodeScanner = BarcodeScanning.getClient();
            // The flag is raised before process is called, so frames that arrive while the task
            // runs are closed unanalysed.
            scanning = true;
            Task task;
            // The null check and the call to process both run while holding the scanner's monitor.
            synchronized (barcodeScanner) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null");
                task = barcodeScanner.process(inputImage);
            }
            // Both listeners are the same class; the last argument only tells them apart. The
            // frame is not closed here: it stays open until one of them closes it when the task
            // ends.
            task.addOnSuccessListener(new BarcodeResultListener(this, imageProxy, 0))
                    .addOnFailureListener(new BarcodeResultListener(this, imageProxy, 1));
            // The frame's scanner is released once its task is done.
            task.addOnCompleteListener(done -> barcodeScanner.close());
        } else {
            imageProxy.close();
        }
    }

    public BarcodeAnalyzer(ResultCallback callback) {
        this.callback = callback;
    }
}
