package io.moj.mobile.android.fleet.library.alertsApi.model

import java.io.Serializable

/**
 * The AlertTimelineActor model class.
 * The details of the actor attached to Alert Timeline.
 */
data class AlertTimelineActor
    (
    /**
     * The id of the actor
     */
    val id: String? = null,
    /**
     * The latitude of the actor
     */
    val latitude: Float? = null,
    /**
     * The longitude of the actor
     */
    val longitude: Float? = null,
    /**
     * The altitude of the actor
     */
    val altitude: Double? = null,
    /**
     *  The name information of the actor
     */
    val name: String? = null
) : Serializable
