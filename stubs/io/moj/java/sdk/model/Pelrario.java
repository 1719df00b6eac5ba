// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model;

import io.moj.java.sdk.model.values.HardwareType;
import java.io.Serializable;

/**
 * A telematics device. JSON: {"id", "name", "imei", "active", "hasGeoLocation",
 * "connectedState": {"responsive", "lastUpdate"}, "hardwareType"}.
 */
public class Pelrario implements Serializable {
    private String id;
    private String name;
    private String imei;
    private boolean active;
    private boolean hasGeoLocation;
    private ConnectedState connectedState;
    private HardwareType hardwareType;

    public String b() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ConnectedState e() {
        return connectedState;
    }

    public HardwareType f() {
        return hardwareType;
    }

    public boolean g() {
        return active;
    }

    public boolean h() {
        return hasGeoLocation;
    }

    public String i() {
        return imei;
    }

    /** Whether the device answers, and when that was last checked. */
    public static class ConnectedState implements Serializable {
        private boolean responsive;
        private String lastUpdate;

        public boolean a() {
            return responsive;
        }

        /** Time of the last state update (ISO-8601). */
        public String b() {
            return lastUpdate;
        }
    }
}
