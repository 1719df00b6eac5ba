/*
 * Handles the two buttons of the invite-driver dialog, chosen by clickEventId: 0 reports a
 * dismissal with false to the fragment's listener and closes the dialog, and any other value
 * starts the invite. The invite path compares the typed email and phone with the view model's
 * driverInviteData. If both match, it calls inviteDriver directly; otherwise it first sends
 * updateDriver with an AdminFleetRequest and invites only after a Dismissed result. Both calls run
 * on the view model's ioContext inside launchScoped and report through its loadingMutable,
 * inviteSent and networkErrorMutable values.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.invite

import android.view.View
import db.AdminFleetRequest
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.withContext
import app.state.ErrorResult as RequestResult
import io.moj.mobile.android.fleet.analytics.data.Properties

class InviteDriverClickListener(
    private val fragment: InviteDriverFragment,
    private val clickEventId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickEventId) {
            0 -> {
                fragment.listener?.onChildDismissed(false)
                fragment.dismiss()
            }

            else -> {
                // The tap is tracked before any input is read or any request is sent, so it is
                // counted even when the later steps fail.
                fragment.tracker.onEvent(Event.DRIVER_DETAILS_INVITE_SCREEN_INVITE_TAPPED, Properties())
                val viewModel = fragment.viewModel

                // Sends the invite for the given driver and publishes the outcome.
                fun inviteDriver(driverId: String) {
                    // Loading is switched on before the coroutine starts, so progress shows at
                    // once while the request waits on ioContext.
                    viewModel.loadingMutable.value = true
                    viewModel.launchScoped {
                        val result = withContext(viewModel.ioContext) {
                            viewModel.driverDetailsInteractor.inviteDriver(driverId)
                        }
                        // A Dismissed result clears loading and marks the invite sent. An Error
                        // clears loading but forwards only a NetworkException cause, so other
                        // causes just stop the progress.
                        if (result is RequestResult.Dismissed) {
                            viewModel.loadingMutable.value = false
                            viewModel.inviteSent.value = true
                        } else if (result is RequestResult.Error) {
                            viewModel.loadingMutable.value = false
                            val throwable = result.cause
                            if (throwable is NetworkException) {
                                viewModel.networkErrorMutable.value = throwable
                            }
                        }
                    }
                }

                // Stores the edited contact details, then invites the driver on success.
                fun updateDriverInfo(request: AdminFleetRequest) {
                    viewModel.loadingMutable.value = true
                    viewModel.launchScoped {
                        val result = withContext(viewModel.ioContext) {
                            val options = viewModel.bootstrapOptions
                            viewModel.driverDetailsInteractor.updateDriver(
                                options.fleetId,
                                options.fleetedDriverId,
                                request
                            )
                        }
                        if (result is RequestResult.Dismissed) {
                            // Loading is not cleared here because inviteDriver sets it again and
                            // clears it when its own result arrives. This path invites by
                            // bootstrapOptions.fleetedDriverId, not driverInviteData.driverId.
                            inviteDriver(viewModel.bootstrapOptions.fleetedDriverId)
                        } else if (result is RequestResult.Error) {
                            viewModel.loadingMutable.value = false
                            val throwable = result.cause
                            if (throwable is NetworkException) {
                                viewModel.networkErrorMutable.value = throwable
                            }
                        }
                    }
                }

                // The !! throws if the fragment's binding is null when the click is handled.
                val emailInput = fragment.binding!!.emailEditText.text.toString()
                val phoneRaw = fragment.binding!!.phoneEditText.getPhoneNumber()
                val driverInviteData = viewModel.driverInviteData
                val sameEmail = emailInput == driverInviteData.email
                val samePhone = phoneRaw == driverInviteData.phoneRaw
                // Unchanged contact details need no update before inviting.
                if (sameEmail && samePhone) {
                    inviteDriver(driverInviteData.driverId)
                } else {
                    var email = emailInput
                    // For example, an email of "   " is sent as "", so whitespace-only input
                    // reaches the request as an empty email.
                    if (email.isBlank()) email = ""
                    // The names are copied unchanged from driverInviteData, and only the email and
                    // phone come from the inputs.
                    val request = AdminFleetRequest(
                        firstName = driverInviteData.firstName,
                        lastName = driverInviteData.lastName,
                        email = email,
                        phoneNumber = phoneRaw
                    )
                    updateDriverInfo(request)
                }
            }
        }
    }
}
