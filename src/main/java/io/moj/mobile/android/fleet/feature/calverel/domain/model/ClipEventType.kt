/*
 * Lists the kinds of events a clip can come from, tying each to a key stored in the database, a
 * label, a filter label, an icon and a position among filters. filteringOrder is separate from
 * declaration order: sorting by it puts CAMERA_RECORDING (2) first and UNPLUG (10) last, while
 * MINUTES_SPEEDING, declared first, comes eighth. The values in use run from 2 to 10 with no
 * repeats, so no constant has position 1.
 */
package io.moj.mobile.android.fleet.feature.calverel.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.R

/**
 * databaseKey is the lower-case form of each constant's name, and all nine keys differ, so one
 * stored key matches at most one type.
 */
enum class ClipEventType(
    @StringRes val stringDisplayRes: Int,
    val databaseKey: String,
    @StringRes val filterStringDisplayRes: Int,
    @DrawableRes val iconRes: Int,
    val filteringOrder: Int
) {
    MINUTES_SPEEDING(
        stringDisplayRes = R.string.clip_event_speeding,
        databaseKey = "minutes_speeding",
        filterStringDisplayRes = R.string.clip_filter_speeding,
        iconRes = R.drawable.ic_speed,
        filteringOrder = 8
    ),
    HARSH_BRAKE(
        stringDisplayRes = R.string.clip_event_harsh_brake,
        databaseKey = "harsh_brake",
        filterStringDisplayRes = R.string.clip_filter_harsh_brake,
        iconRes = R.drawable.ic_harsh_brake,
        filteringOrder = 5
    ),
    RAPID_ACCEL(
        stringDisplayRes = R.string.clip_event_rapid_accel,
        databaseKey = "rapid_accel",
        filterStringDisplayRes = R.string.clip_filter_rapid_accel,
        iconRes = R.drawable.ic_rapid_accel,
        filteringOrder = 7
    ),
    DISTURBANCE(
        stringDisplayRes = R.string.clip_event_disturbance,
        databaseKey = "disturbance",
        filterStringDisplayRes = R.string.clip_filter_disturbance,
        iconRes = R.drawable.ic_disturbance,
        filteringOrder = 4
    ),
    ACCIDENT(
        stringDisplayRes = R.string.clip_event_accident,
        databaseKey = "accident",
        filterStringDisplayRes = R.string.clip_filter_accident,
        iconRes = R.drawable.ic_accident,
        filteringOrder = 3
    ),
    CAMERA_RECORDING(
        stringDisplayRes = R.string.clip_event_camera_recording,
        databaseKey = "camera_recording",
        filterStringDisplayRes = R.string.clip_filter_camera_recording,
        iconRes = R.drawable.ic_camera_video,
        filteringOrder = 2
    ),
    USER_CREATED(
        stringDisplayRes = R.string.clip_event_user_created,
        databaseKey = "user_created",
        filterStringDisplayRes = R.string.clip_filter_user_created,
        iconRes = R.drawable.ic_play,
        filteringOrder = 9
    ),
    LIVE_VIEW(
        stringDisplayRes = R.string.clip_event_live_view,
        databaseKey = "live_view",
        filterStringDisplayRes = R.string.clip_filter_live_view,
        iconRes = R.drawable.ic_livestream,
        filteringOrder = 6
    ),
    UNPLUG(
        stringDisplayRes = R.string.clip_event_unplug,
        databaseKey = "unplug",
        filterStringDisplayRes = R.string.clip_filter_unplug,
        iconRes = R.drawable.ic_unplug,
        filteringOrder = 10
    );

    /**
     * The empty companion object lets companion extension functions be declared on ClipEventType
     * and called as ClipEventType.name.
     */
    companion object
}
