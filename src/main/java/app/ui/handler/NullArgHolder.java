package app.ui.handler;

public final class NullArgHolder {
    private NullArgHolder() {
    }

    /**
     * Accepts null for the marker, which is never read.
     */
    public NullArgHolder(ConstructorMarker marker) {
    }
}
