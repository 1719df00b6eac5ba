// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.push;

/**
 * A push observer on a record. JSON: {"name", "type" (ACTIVITY), "transport", "timing" (HIGH),
 * "throttle", "data"}.
 */
public class Observer {
    private String name;
    private Type type;
    private Transport transport;
    private Timing timing;
    private Integer throttle;
    private Object data;

    public String getName() {
        return name;
    }

    /** What changes the observer reports. */
    public enum Type {
        ACTIVITY
    }

    public static class Builder {
        private final Observer observer = new Observer();

        public Builder(String name) {
            observer.name = name;
        }

        public Builder f(Type type) {
            observer.type = type;
            return this;
        }

        public Builder e(Transport transport) {
            observer.transport = transport;
            return this;
        }

        public Builder d(Timing timing) {
            observer.timing = timing;
            return this;
        }

        /** Minimum seconds between two pushes. */
        public Builder c(int throttle) {
            observer.throttle = throttle;
            return this;
        }

        /** Extra data echoed back with every push. */
        public Builder b(Object data) {
            observer.data = data;
            return this;
        }

        public Observer a() {
            return observer;
        }
    }
}
