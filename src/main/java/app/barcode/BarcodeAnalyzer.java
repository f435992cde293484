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
import com.google.android.gms.internal.mlkit_vision_barcode.zzmj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmu;
import com.google.android.gms.internal.mlkit_vision_common.zziz;
import com.google.android.gms.internal.mlkit_vision_common.zzjb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;

import la.i_2;

import ra.d_2;

/**
 * Scans camera frames for barcodes one at a time. scanning is set before a scan task starts and
 * cleared only by BarcodeResultListener, so frames that arrive in between are passed over.
 */
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public final ResultCallback callback;
    public boolean scanning;

    @Override
    public void analyze(ImageProxy imageProxy) {
        Image mediaImage = imageProxy.getImage();
        // Frames with no backing Image, or that arrive while a scan is running, are skipped.
        if (mediaImage != null && !scanning) {
            sa.a_2 inputImage;
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            long timestampMs = SystemClock.elapsedRealtime();
            int bitmapWriteCount;

            // These checks throw from analyze before scanning is set: a null image, a rotation
            // other than 0, 90, 180 or 270, or a format other than JPEG or YUV_420_888.
            Preconditions.checkNotNull(mediaImage, "Please provide a valid image");

            boolean isValidRotation =
                    rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270;
            Preconditions.checkArgument(
                    isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");

            Preconditions.checkArgument(
                    mediaImage.getFormat() == ImageFormat.JPEG
                            || mediaImage.getFormat() == ImageFormat.YUV_420_888,
                    "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = mediaImage.getPlanes();
            // Wrap the camera frame in an ML Kit input image
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                // For JPEG this is the byte count of the single encoded plane. For YUV it is the
                // plane 0 limit times 3/2, so a limit of 307200 gives 460800.
                bitmapWriteCount = mediaImage.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(
                        mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
                Image.Plane[] jpegPlanes = mediaImage.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException(
                            "Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer jpegBuffer = jpegPlanes[0].getBuffer();
                ((Buffer) jpegBuffer).rewind();
                int remaining = jpegBuffer.remaining();
                byte[] jpegImageData = new byte[remaining];
                jpegBuffer.get(jpegImageData);
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpegImageData, 0, remaining);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap finalBitmap;
                // On the JPEG path the rotation is applied to the pixels, so the input image gets
                // rotation 0. On the YUV path the rotation is passed along with the image instead.
                if (rotationDegrees == 0) {
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new sa.a_2(finalBitmap, 0);
            } else {
                // Each plane is rewound so the scanner reads it from the start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                inputImage = new sa.a_2(mediaImage, mediaImage.getWidth(), mediaImage.getHeight(), rotationDegrees, null);
                bitmapWriteCount = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            // These are the camera frame's dimensions, not those of the rotated bitmap.
            int format = mediaImage.getFormat();
            int height = mediaImage.getHeight();
            int width = mediaImage.getWidth();
            zzjb.zza(
                    zziz.zzb("vision-common"),
                    format,
                    5,
                    timestampMs,
                    height,
                    width,
                    bitmapWriteCount,
                    rotationDegrees);

            // Create the barcode scanner and run it on the input image
            d_2 scannerRegistry = i_2.c().a(d_2.class);
            Objects.requireNonNull(scannerRegistry);
            // A new scanner is built for every analysed frame.
            na.a_2 options = BarcodeScannerImpl.k;
            com.google.mlkit.vision.barcode.internal.a_2 detector =
                    (com.google.mlkit.vision.barcode.internal.a_2) scannerRegistry.a.get(options);
            la.d_2 executorSelector = scannerRegistry.b;
            Objects.requireNonNull(executorSelector);
            Executor executor = executorSelector.a.get();
            zzmj logger = zzmu.zzb(ra.a_2.c() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning");
            MobileVisionBase barcodeScanner = new BarcodeScannerImpl(options, detector, executor, logger);
            // This must be set before the task is created. Only the listeners attached below reset
            // it.
            scanning = true;
            Task task;
            synchronized (barcodeScanner) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null");
                ha.a_2 error;
                // Both rejections produce an already-failed task instead of throwing. The failure
                // listener below then still resets scanning and closes the frame.
                if (barcodeScanner.f.get()) {
                    error = new ha.a_2("This detector is already closed!", 14);
                    task = Tasks.forException(error);
                } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                    task = barcodeScanner.g.a(barcodeScanner.i, new p9.b_2(barcodeScanner, inputImage),
                            barcodeScanner.h.getToken());
                } else {
                    error = new ha.a_2("InputImage width and height should be at least 32!", 3);
                    task = Tasks.forException(error);
                }
            }
            task.addOnSuccessListener(new BarcodeResultListener(this, imageProxy, 0))
                    .addOnFailureListener(new BarcodeResultListener(this, imageProxy, 1));
        }
    }

    public BarcodeAnalyzer(ResultCallback callback) {
        this.callback = callback;
    }
}
