/*
 * Adapts an Android RGB color space to ColorTransfer by running each value through its OETF or its
 * EOTF.
 */
package platform.compat;

import android.graphics.ColorSpace;

import colorspace.transfer.ColorTransfer;

public final class ColorSpaceTransferAdapter implements ColorTransfer {
    public final int mode;
    public final ColorSpace colorSpace;

    public ColorSpaceTransferAdapter(ColorSpace colorSpace, int mode) {
        this.mode = mode;
        this.colorSpace = colorSpace;
    }

    // Mode 0 applies the OETF, any other mode the EOTF.
    @Override
    public final double applyTransfer(double d) {
        switch (mode) {
            case 0:
                // colorSpace is cast to ColorSpace.Rgb on every call. Any other ColorSpace passes
                // the constructor but throws a ClassCastException here.
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
