/*
 * Abstract base for implementing PolygonDelegate on the receiving side, built on DelegateStubBase
 * with a null constructor argument.
 */
package maps.delegates;

public abstract class PolygonDelegateStub extends DelegateStubBase implements PolygonDelegate {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected PolygonDelegateStub() {
        super(null);
    }
}
