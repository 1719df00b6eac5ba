package io.moj.mobile.android.fleet.library.alertsApi.model

import java.io.Serializable

/**
 * The AlertTimelineObject model class.
 * The details of the object attached to Alert Timeline.
 */
data class AlertTimelineObject
    (
    /**
     * The id of the object
     */
    val id: String? = null,
    /**
     * The summary information of the object
     */
    val summary: String? = null,
    /**
     * The href of the object
     */
    val href: String? = null,
    /**
     * The value information of the object
     */
    val value: String? = null,
    /**
     * The unit information of the object
     */
    val unit: String? = null,
    /**
     * The type information of the object
     */
    val type: String? = null,
    /**
     *  The name information of the object
     */
    val name: String? = null
) : Serializable
