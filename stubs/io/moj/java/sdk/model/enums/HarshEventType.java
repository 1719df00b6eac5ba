// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.enums;

import com.google.gson.annotations.SerializedName;

/** Kinds of harsh driving event. */
public enum HarshEventType {
    @SerializedName("Accident") ACCIDENT,
    @SerializedName("Acceleration") ACCELERATION,
    @SerializedName("Deceleration") DECELERATION,
    @SerializedName("Turning") TURNING
}
