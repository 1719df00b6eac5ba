/*
 * Piecewise parametric transfer curve, with a linear segment below a break point and a power
 * segment above it. The type code chooses the formula and its direction.
 */
package colorspace.transfer;

public final class ParametricColorTransfer
implements ColorTransfer{
	public final TransferParams params;
	public final int type;

	public ParametricColorTransfer(TransferParams params, int type){
		this.type = type;
		this.params = params;
	}

	@Override
	public final double apply(double x){
		double scale;
		switch(this.type){
			// Types 0 and 1 invert the curve. The break point e is first mapped through the linear
			// slope d, so with e=0.1 and d=5, inputs from 0.5 upward take the power branch.
			case 0:
				scale = this.params.b;
				if(x >= this.params.e * this.params.d){
					x = (Math.pow(x, 1.0D / this.params.a) - this.params.c) / scale;
				}
				else{
					x /= this.params.d;
				}
				break;
			// Same inverse as type 0, except that the offsets f and g are removed from x before it
			// is undone.
			case 1:
				scale = this.params.b;
				if(x >= this.params.e * this.params.d){
					x = (Math.pow(x - this.params.f, 1.0D / this.params.a) - this.params.c) / scale;
				}
				else{
					x = (x - this.params.g) / this.params.d;
				}
				break;
			// Types 2 and default evaluate the curve forward, comparing x with e directly. The
			// default branch adds the offsets f and g.
			case 2:
				scale = this.params.b;
				if(x >= this.params.e){
					x = Math.pow(this.params.c + scale * x, this.params.a);
				}
				else{
					x = this.params.d * x;
				}
				break;
			default:
				scale = this.params.b;
				if(x >= this.params.e){
					x = Math.pow(this.params.c + scale * x, this.params.a) + this.params.f;
				}
				else{
					x = this.params.g + this.params.d * x;
				}
		}

		return x;
	}
}
