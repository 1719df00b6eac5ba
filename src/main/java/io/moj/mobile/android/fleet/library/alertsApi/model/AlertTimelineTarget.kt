package io.moj.mobile.android.fleet.library.alertsApi.model

import app.alerts.timeline.AlertTimelineBase
import java.io.Serializable

/**
 * The AlertTimelineTarget model class.
 * The details of the target attached to Alert Timeline.
 */
data class AlertTimelineTarget
    (
    /**
     * The id of the target
     */
    val id: String? = null,
    /**
     * The latitude of the target
     */
    val latitude: Float? = null,
    /**
     * The longitude of the target
     */
    val longitude: Float? = null,
    /**
     * The altitude of the target
     */
    val altitude: Double? = null,
    /**
     * The attributedTo information of the target
     */
    val attributedTo: AlertTimelineBase?,
    /**
     * The type information of the target
     */
    val type: String? = null,
    /**
     *  The name information of the target
     */
    val name: String? = null
) : Serializable
