/*
 * Converts NV21 bytes into a rotated Bitmap by compressing them to a full-quality JPEG and
 * decoding it. It also copies a camera Image plane into a byte array at a chosen destination step.
 * All methods are static, so INSTANCE carries no state.
 */
package app.vision.mlkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import com.google.mlkit.common.MlKitException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageConverter {
    public static final ImageConverter INSTANCE = new ImageConverter();

    private ImageConverter() {
    }

    public static Bitmap toBitmap(int width, ByteBuffer byteBuffer, int height, int rotation) throws MlKitException {
        byte[] nv21Bytes;
        // The backing array is used as-is only at offset 0; otherwise bytes from 0 to the limit
        // are copied, leaving the buffer's position at its limit.
        if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
            nv21Bytes = byteBuffer.array();
        } else {
            byteBuffer.rewind();
            int limit = byteBuffer.limit();
            byte[] copy = new byte[limit];
            byteBuffer.get(copy, 0, limit);
            nv21Bytes = copy;
        }
        byte[] jpegBytes = nv21ToJpeg(nv21Bytes, width, height);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);
        return rotateBitmap(bitmap, rotation, bitmap.getWidth(), bitmap.getHeight());
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation, int width, int height) {
        // Rotation is in degrees; nonzero values go through a filtered matrix, so 90 or 270 swaps
        // the output's width and height.
        if (rotation == 0) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static byte[] nv21ToJpeg(byte[] source, int width, int height) throws MlKitException {
        // 17 is the NV21 image format
        YuvImage image = new YuvImage(source, 17, width, height, null);
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
            return stream.toByteArray();
        } catch (IOException e) {
            throw new MlKitException("Image conversion error from NV21 format", 13, e);
        }
    }

    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] destinationBuffer, int offset, int step) {
        ByteBuffer byteBuffer = plane.getBuffer();
        byteBuffer.rewind();
        int limit = byteBuffer.limit();
        // The row count is the limit over the row stride, rounded up; an empty buffer gives 0 and
        // returns before the division below.
        int rowCount = (plane.getRowStride() + limit - 1) / plane.getRowStride();
        if (rowCount == 0) {
            return;
        }
        // For example, with width 640, height 480, row stride 640 and limit 153599 there are 240
        // rows, so 480/240 = 2 and each row copies 320 pixels.
        int pixelsPerRow = width / (height / rowCount);
        int rowStart = 0;
        for (int row = 0; row < rowCount; row++) {
            int index = rowStart;
            for (int column = 0; column < pixelsPerRow; column++) {
                destinationBuffer[offset] = byteBuffer.get(index);
                offset += step;
                // Within a row the source moves by pixel stride, between rows by row stride, and
                // each write moves the destination offset by step.
                index += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }
}
