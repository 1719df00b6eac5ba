// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.HarshEventType;
import java.io.Serializable;

/** A harsh driving event of a trip. JSON: {"state": {"type": HarshEventType key}, "location"}. */
public class HarshEvent implements Serializable {
    private State state;
    private Location location;

    public State a() {
        return state;
    }

    public Location b() {
        return location;
    }

    /** What happened. */
    public static class State implements Serializable {
        private HarshEventType type;

        public HarshEventType a() {
            return type;
        }
    }
}
