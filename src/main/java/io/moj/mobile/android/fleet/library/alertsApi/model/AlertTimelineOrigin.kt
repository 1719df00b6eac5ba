package io.moj.mobile.android.fleet.library.alertsApi.model

import java.io.Serializable

/**
 * The AlertTimelineOrigin model class.
 * The details of the origin attached to Alert Timeline.
 */
data class AlertTimelineOrigin
    (
    /**
     * The id of the origin
     */
    val id: String? = null,
    /**
     * The latitude of the origin
     */
    val latitude: Float? = null,
    /**
     * The longitude of the origin
     */
    val longitude: Float? = null,
    /*+
    * The altitude of the origin
    */
    val altitude: Double? = null,
    /**
     * The type of the origin
     */
    val type: String? = null,
    /**
     *  The name information of the origin
     */
    val name: String? = null
) : Serializable
