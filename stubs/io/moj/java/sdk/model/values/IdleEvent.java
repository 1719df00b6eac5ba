// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import java.io.Serializable;

/** An idling period of a trip. JSON: {"state": {"duration": Duration}, "location"}. */
public class IdleEvent implements Serializable {
    private State state;
    private Location location;

    public State a() {
        return state;
    }

    public Location b() {
        return location;
    }

    /** How long the vehicle idled. */
    public static class State implements Serializable {
        private Duration duration;

        public Duration a() {
            return duration;
        }
    }
}
