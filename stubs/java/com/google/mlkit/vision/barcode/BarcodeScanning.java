// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning, not served by Maven
// Central; its detector is native code that cannot run on this JVM). getClient() gives a scanner
// whose process(..) hands the decoding to ZXing (com.google.zxing:core) on a worker thread and
// returns a play-services Task, as ML Kit does: success with the codes found (an empty list when
// there is none), failure for an image under 32x32 or a closed scanner. YUV_420_888 camera images
// are read from their luminance plane, bitmaps from their pixels.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeScanning {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-scanning");
        thread.setDaemon(true);
        return thread;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final AtomicBoolean closed = new AtomicBoolean();

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (closed.get()) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            if (image.getWidth() < 32 || image.getHeight() < 32) {
                return Tasks.forException(new IllegalArgumentException("InputImage width and height should be at least 32!"));
            }
            // rotationDegrees is never read here, while ML Kit turns the frame by it before
            // detecting.
            LuminanceSource source = luminance(image);
            return Tasks.call(WORKER, () -> decode(source));
        }

        @Override
        public void close() {
            closed.set(true);
        }
    }

    // Copied out on the caller's thread: the camera frame may be closed once process returns.
    private static LuminanceSource luminance(InputImage image) {
        Image media = image.getMediaImage();
        if (media != null) {
            if (media.getFormat() != ImageFormat.YUV_420_888) {
                throw new IllegalArgumentException("Only YUV_420_888 camera images are decoded here");
            }
            Image.Plane luma = media.getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer().duplicate();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            int rowStride = luma.getRowStride();
            return new PlanarYUVLuminanceSource(data, rowStride, data.length / rowStride, 0, 0,
                    media.getWidth(), media.getHeight(), false);
        }
        Bitmap bitmap = image.getBitmapInternal();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    private static List<Barcode> decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // Gives one code at most, because MultiFormatReader stops at the first code it
            // decodes; ML Kit returns every code in the image.
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
            return Collections.singletonList(new Barcode(text));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
