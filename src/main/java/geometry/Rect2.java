/*
 * Immutable axis-aligned rectangle whose center is computed once in the constructor.
 */
package geometry;

public final class Rect2 {

    // Arguments come in the order left, right, top, bottom.
    public Rect2(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
    }

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * Edges are inclusive, so border points count as inside; if top is greater than bottom or left
     * greater than right, no point passes.
     */
    public final boolean contains(double x, double y) {
        return left <= x && x <= right && top <= y && y <= bottom;
    }
}
