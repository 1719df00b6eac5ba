/*
 * Builds, once when the object is first used, one filter expression string that joins equality and
 * contains tests on Type, Object.Type and Name with and/or. The keys come from the SDK's
 * ObjectType and ActivityObjectType values, and the result is exposed as ALERT_FILTER.
 */
package app.alerts2

import io.moj.java.sdk.model.stream.ActivityObjectType
import io.moj.java.sdk.model.stream.ObjectType

// Filter expression selecting the activity stream entries shown as alerts
internal object AlertFilters {
    
    val ALERT_FILTER: String
    init {
        // Five groups are ORed: geofence leave or arrive; announce of the listed object types or a
        // Name containing 'Accident'; a move with one exact Name; remove of a telematic device;
        // add of a recall or DTC. The 'Accident' test sits inside the announce parentheses, so it
        // only matches announce entries.
        ALERT_FILTER = "(Object.Type eq '" + ObjectType.GEOFENCE.key +
                "' and (Type eq '" + ActivityObjectType.LEAVE.key + "' or " +
                "Type eq '" + ActivityObjectType.ARRIVE.key + "')) or (" +
                "Type eq '" + ActivityObjectType.ANNOUNCE.key + "' and (" +
                "Object.Type eq '" + ObjectType.SPEED_LIMIT.key + "' or Object.Type eq '" + ObjectType.FUEL_LEVEL.key + "' or Object.Type eq '" + ObjectType.BATTERY.key + "'" +
                " or Object.Type eq '" + ObjectType.BATTERY_PREDICTION.key + "'" +
                " or Object.Type eq '" + ObjectType.AIR_FILTER_PREDICTION.key + "'" +
                " or Object.Type eq '" + ObjectType.MAINTENANCE_REMINDER.key + "' or Name contains 'Accident'" + ")" +
                ")" +
                " or (Type eq '" + ActivityObjectType.MOVE.key + "' and Name eq 'Possible Disturbance Has Been Detected')" +
                " or (Type eq '" + ActivityObjectType.REMOVE.key + "' and Object.Type eq '" + ObjectType.TELEMATIC_DEVICE.key + "')" +
                " or (Type eq '" + ActivityObjectType.ADD.key + "' and (Object.Type eq '" + ObjectType.RECALL.key + "' or Object.Type eq '" + ObjectType.DTC.key + "'))"
    }
}
