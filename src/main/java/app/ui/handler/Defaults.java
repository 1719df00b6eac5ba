/*
 * Holds a zero default constant; loading the class constructs a NullArgHolder, passing null as its
 * marker.
 */
package app.ui.handler;

public final class Defaults {

    public static final int DEFAULT_VALUE = 0;

    static {
        new NullArgHolder(null);
    }
}
