package io.moj.mobile.android.fleet.library.alertsApi.model

/**
 * An enum defining the timeline type of an alert.
 */
enum class TimelineType(val key: String) {

    /**
     * The trigger source is a new Device/Asset connected event
     */
    NEW_ASSET_CONNECTED("NewAssetConnected"),

    /**
     * The trigger source is a device unplugged from Asset event
     */
    DEVICE_UNPLUGGED("DeviceUnplugged"),

    /**
     * The trigger source is a trip started event
     */
    TRIP_STARTED("TripStarted"),

    /**
     * The trigger source is a trip completed event
     */
    TRIP_COMPLETED("TripCompleted"),

    /**
     * The trigger source is entered into geofence event
     */
    ENTERED_GEOFENCE("EnteredGeofence"),

    /**
     * The trigger source is exited from geofence event
     */
    EXITED_GEOFENCE("ExitedGeofence"),

    /**
     * The trigger source is low fuel level event
     */
    LOW_FUEL("LowFuel"),

    /**
     * The trigger source is detection of a diagnostic trouble code event
     */
    DIAGNOSTIC_TROUBLE_CODE("DiagnosticTroubleCode"),

    /**
     * The trigger source is low battery event
     */
    LOW_BATTERY("LowBattery"),

    /**
     * The trigger source is exceeded of the maximum speed event
     */
    EXCEEDED_SPEED_LIMIT("ExceededSpeedLimit"),

    /**
     * The trigger source is illuminate MIL event
     */
    MIL_STATUS("MilStatus"),

    /**
     * The trigger source is violent acceleration or braking detection YouTurn or other potentially dangerous event
     */
    DISTURBANCE("Disturbance"),

    /**
     * The trigger source is an unusual speed event
     */
    TOW("Tow"),

    /**
     * The trigger source is an official recall notice from the manufacturer
     */
    RECALL_NOTICE("RecallNotice"),

    /**
     * The trigger source is posible accident by air bag deployment or a specific deceleration event
     */
    ACCIDENT("Accident"),

    /**
     * The trigger source is device performed firmware update event
     */
    FIRMWARE_UPDATE("FirmwareUpdate"),

    /**
     * The trigger source is vendor defined service message (meta data) event
     */
    SERVICE_MESSAGE("ServiceMessage"),

    /**
     * The trigger source is next scheduled service action event
     */
    SERVICE_SCHEDULE("ServiceSchedule"),

    /**
     * The trigger source is received Seatbelt Warnings event
     */
    SEATBELT("Seatbelt"),

    /**
     * The trigger source is information regarding oil level event
     */
    OIL_LEVEL_WARNING("OilLevelWarning"),

    /**
     * The trigger source is amount of oil pressure event
     */
    OIL_PRESSURE_WARNING("OilPressureWarning"),

    /**
     * The trigger source is information of tire pressure event
     */
    TIRE_PRESSURE("TirePressure"),

    /**
     * The trigger source is indication of predictive maintenance for battery event
     */
    BATTERY_PREDICTIVE_MAINTANCE("BatteryPredictiveMaintenance"),

    /**
     * The trigger source is indication of predictive maintenance for airfilter event
     */
    AIR_FILTER_PREDICTIVE_MAINTANCE("AirFilterPredictiveMaintenance"),

    /**
     * The trigger source is maintenance recommendations based on condition of assets event
     */
    MAINTENANCE_REMINDER("MaintenanceReminder");

    /**
     * The companion object has no members here, so TimelineType.Companion exists as a target for
     * extension functions. A lookup from a wire string should match against key, not the enum
     * name: "NewAssetConnected" is the key of NEW_ASSET_CONNECTED, and valueOf would not find it.
     * Entries are matched on exact case, and the spelling of the constant names does not have to
     * follow the keys, as with BATTERY_PREDICTIVE_MAINTANCE, whose key is
     * "BatteryPredictiveMaintenance". Renaming a key changes what is sent and read, so keys must
     * stay stable even when constants are renamed. Adding an entry before MAINTENANCE_REMINDER
     * shifts the ordinals of the entries after it, which matters only to code that stores or
     * compares ordinals.
     */
    companion object

}
