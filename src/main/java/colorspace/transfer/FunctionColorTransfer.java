/*
 * Adapts a one-argument function into a ColorTransfer by invoking it on x. The function's result
 * is converted to double.
 */
package colorspace.transfer;

import functions.OneArgFunction;

public final class FunctionColorTransfer
implements ColorTransfer{
	public final OneArgFunction function;
	public final int type;

	public FunctionColorTransfer(OneArgFunction function, int type){
		this.type = type;
		this.function = function;
	}

	@Override
	public final double apply(double x){
		// The type code selects a branch, but every branch, including default, makes the same
		// call.
		switch(this.type){
			case 0:
				// The function must return a Number. Any other type throws ClassCastException, and
				// a null result throws NullPointerException.
				return ((Number)this.function.invoke(x)).doubleValue();

			case 1:
				return ((Number)this.function.invoke(x)).doubleValue();

			case 2:
				return ((Number)this.function.invoke(x)).doubleValue();

			default:
		}

		return ((Number)this.function.invoke(x)).doubleValue();
	}
}
