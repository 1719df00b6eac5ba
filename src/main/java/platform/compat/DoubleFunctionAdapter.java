/*
 * Lets a OneArgFunction serve as a DoubleUnaryOperator, for example as a transfer function in
 * createRgbColorSpace. Each call boxes the operand and invokes the function.
 */
package platform.compat;

import java.util.function.DoubleUnaryOperator;

import functions.OneArgFunction;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int mode;
    public final OneArgFunction transform;

    public DoubleFunctionAdapter(OneArgFunction oneArgFunction, int mode) {
        this.mode = mode;
        transform = oneArgFunction;
    }

    @Override
    public final double applyAsDouble(double operand) {
        switch (mode) {
            case 0:
                // The function must return a Number. Any other type throws a ClassCastException.
                return ((Number) transform.invoke(operand)).doubleValue();
            default:
                return ((Number) transform.invoke(operand)).doubleValue();
        }
    }
}
