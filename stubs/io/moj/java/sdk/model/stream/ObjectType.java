// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.stream;

/** Kinds of object an activity is about; the key is what activity filters and JSON use. */
public enum ObjectType {
    GEOFENCE("Geofence"),
    SPEED_LIMIT("SpeedLimit"),
    FUEL_LEVEL("FuelLevel"),
    BATTERY("Battery"),
    BATTERY_PREDICTION("BatteryPrediction"),
    AIR_FILTER_PREDICTION("AirFilterPrediction"),
    MAINTENANCE_REMINDER("MaintenanceReminder"),
    TELEMATIC_DEVICE("TelematicDevice"),
    RECALL("Recall"),
    DTC("Dtc");

    private final String key;

    ObjectType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
