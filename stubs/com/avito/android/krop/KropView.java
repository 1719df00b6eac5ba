// Stand-in for the crop view of com.avito.android:krop (not on Maven Central): shows the bitmap and
// crops it to the centred square viewport; only the members the app calls.
package com.avito.android.krop;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class KropView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap bitmap;

    public KropView(Context context) {
        this(context, null);
    }

    public KropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /** The part of the bitmap inside the viewport: the centred square of its shorter side. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
