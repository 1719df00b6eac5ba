/*
 * Maps an unassign outcome to success or failure and fills a SingleActionDialog.Builder with the
 * matching title and message strings.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.details

import android.content.Context
import io.moj.mobile.android.fleet.R

/** Turns the result of an unassign request into the texts of the dialog that reports it. */
object UnassignResultHelper {

    enum class MessageStatus { SUCCESS, FAILURE }

    /**
     * true gives SUCCESS, false gives FAILURE.
     */
    fun mapUnassignResultToMessageStatus(result: Boolean): MessageStatus =
        if (result) MessageStatus.SUCCESS else MessageStatus.FAILURE

    /**
     * Sets both fields of the builder, overwriting earlier values; call it before build, which
     * reads them.
     */
    fun setDialogDetailsForStatus(status: MessageStatus, builder: SingleActionDialog.Builder, context: Context) {
        when (status) {
            MessageStatus.SUCCESS -> {
                builder.title = context.getString(R.string.unassign_vehicle_success_title)
                builder.message = context.getString(R.string.unassign_vehicle_success_message)
            }
            MessageStatus.FAILURE -> {
                builder.title = context.getString(R.string.unassign_vehicle_failure_title)
                builder.message = context.getString(R.string.unassign_vehicle_failure_message)
            }
        }
    }
}
