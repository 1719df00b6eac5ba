/*
 * Converts a stored clip entity into the list model: it fills a localized label when there is no
 * driver, derives a three-way upload state, and picks a URL or placeholder thumbnail.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model

import android.content.Context
import app.norratec.ClipEntity
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent

fun ClipEntity.toClipItemModel(ctx: Context): ClipItemModel {
    val driverName = this.driverName ?: ctx.getString(R.string.driver_field_unassigned)

    // Order matters: a fully uploaded clip is Uploaded even if a video status still reads
    // Requested; otherwise either video being Requested gives InProgress, e.g. internal Requested
    // with external anything else.
    val state = when {
        this.isFullyUploaded -> ClipItemModel.State.Uploaded
        listOf(this.internalVideoStatus, this.externalVideoStatus)
            .any { it == ApiCalverelContent.ContentStatus.Requested } -> ClipItemModel.State.InProgress
        else -> ClipItemModel.State.NotStarted
    }

    val uploadedToCloud = this.isFullyUploaded

    // Held in a local so the null check below narrows it to non-null for ImageVO.Url.
    val thumbnailUrl = this.thumbnailUrl
    val thumbnail = when {
        thumbnailUrl != null -> ImageVO.Url(thumbnailUrl)
        else -> ImageVO.Resource(R.drawable.img_placeholder_square_grey)
    }

    return ClipItemModel(
        fleetId = this.fleetId,
        id = this.id,
        eventType = this.eventType,
        vehicleName = this.vehicleName,
        driverName = driverName,
        driverPhone = this.driverPhoneNumber,
        thumbnail = thumbnail,
        createdDateTime = this.createdDateTime,
        state = state,
        uploadedToCloud = uploadedToCloud,
        address = this.address,
        location = this.location
    )
}
