/*
 * Applies an Rgb color space's transfer functions with clamping.
 */
package colorspace.transfer;

import androidx.compose.ui.graphics.colorspace.Rgb;

import numeric.ColorMath;

public final class RgbColorTransfer
implements ColorTransfer{
	public final Rgb rgb;
	public final int type;

	public RgbColorTransfer(Rgb rgb, int type){
		this.type = type;
		this.rgb = rgb;
	}

	@Override
	public final double apply(double x){
		switch(this.type){
			case 0:
				// Type 0 applies rgb.k first and then clamps the result between rgb.e and rgb.f.
				// Other types clamp the input before passing it to rgb.n.
				return ColorMath.clamp(this.rgb.k.apply(x), this.rgb.e, this.rgb.f);
			default:
				return this.rgb.n.apply(ColorMath.clamp(x, this.rgb.e, this.rgb.f));
		}
	}
}
