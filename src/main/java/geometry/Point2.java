/*
 * Immutable two-dimensional point with final double coordinates and a toString that prints both.
 */
package geometry;

public class Point2 {

    public Point2(double x, double y) {
        this.x = x; this.y = y;
    }

    public final double x;
    public final double y;

    @Override
    public final String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
