package io.moj.mobile.android.fleet.library.alertsApi.model

import java.io.Serializable

/**
 * The AlertTimelineLocation model class.
 * The details of the location attached to Alert Timeline.
 */
data class AlertTimelineLocation
    (
    /**
     * The id of the location
     */
    val id: String? = null,
    /**
     * The latitude of the location
     */
    val latitude: Float? = null,
    /**
     * The longitude of the location
     */
    val longitude: Float? = null,
    /**
     * The radius of the location
     */
    val radius: Double,
    /**
     *  The name information of the location
     */
    val name: String? = null
) : Serializable
