/*
 * Pure power-law transfer. Type 0 raises x to 1/gamma, and any other type raises it to gamma.
 */
package colorspace.transfer;

public final class PowerColorTransfer
implements ColorTransfer{
	public final double gamma;
	public final int type;

	public PowerColorTransfer(int type, double gamma){
		this.type = type;
		this.gamma = gamma;
	}

	@Override
	public final double apply(double x){
		switch(this.type){
			case 0:
				// Negative inputs are clamped to zero, because Math.pow returns NaN for a negative
				// base with a fractional exponent.
				if(x < 0.0D){
					x = 0.0D;
				}

				return Math.pow(x, 1.0D / this.gamma);

			default:
				if(x < 0.0D){
					x = 0.0D;
				}

				return Math.pow(x, this.gamma);
		}
	}
}
