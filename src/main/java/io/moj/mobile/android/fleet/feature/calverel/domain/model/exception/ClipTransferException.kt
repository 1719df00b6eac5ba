/*
 * An error with no cause, only a message naming both content statuses; a null status appears as
 * "null" in the text.
 */
package io.moj.mobile.android.fleet.feature.calverel.domain.model.exception

import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent

class ClipTransferException(
    internalContentStatus: ApiCalverelContent.ContentStatus?,
    externalContentStatus: ApiCalverelContent.ContentStatus?,
) : Throwable(
    message = "Clip wasn't transferred, getting failed state from Platform. Internal status: $internalContentStatus. External status: $externalContentStatus"
)
