package io.moj.mobile.android.fleet.library.alertsApi.model

import java.io.Serializable

/**
 * The AlertTimelineResult model class.
 * The details of the result attached to Alert Timeline.
 */
data class AlertTimelineResult
    (
    /**
     * The id of the result
     */
    val id: String? = null,
    /**
     * The href of the result
     */
    val href: String? = null,
    /**
     * The type information of the result
     */
    val type: String? = null,
    /**
     *  The name information of the result
     */
    val name: String? = null
) : Serializable
