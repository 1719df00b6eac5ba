package io.moj.mobile.android.fleet.feature.shared.driver.invite

import android.view.View
import db.AdminFleetRequest
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.withContext
import state.RequestResult

/**
 * clickEventId 0 dismisses the screen; any other value runs the invite flow.
 */
class InviteDriverClickListener(
    private val fragment: InviteDriverFragment,
    private val clickEventId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickEventId) {
            0 -> {
                // The listener is told first, before the screen closes.
                fragment.listener?.onDismiss(false)
                fragment.closeScreen(false, false)
            }

            else -> {
                fragment.tracker.onEvent(Event.DRIVER_DETAILS_INVITE_SCREEN_INVITE_TAPPED)
                val viewModel = fragment.viewModel

                // Sends the invite for the given driver and publishes the outcome.
                fun inviteDriver(driverId: String) {
                    // Loading is cleared on both Success and Error. Any other result leaves it
                    // set.
                    viewModel.loading.l(true)
                    viewModel.launchScoped {
                        val result = withContext(viewModel.dispatcher) {
                            viewModel.repository.inviteDriver(driverId)
                        }
                        if (result is RequestResult.Success) {
                            viewModel.loading.l(false)
                            // Only a NetworkException failure is published; other errors just stop
                            // the loading state.
                            viewModel.inviteSent.j(true)
                        } else if (result is RequestResult.Error) {
                            viewModel.loading.l(false)
                            val throwable = result.throwable
                            if (throwable is NetworkException) {
                                viewModel.networkError.j(throwable)
                            }
                        }
                    }
                }

                // Stores the edited contact details, then invites the driver on success.
                fun updateDriverInfo(request: AdminFleetRequest) {
                    viewModel.loading.l(true)
                    viewModel.launchScoped {
                        // The repository call runs on the view model's dispatcher, and the results
                        // are handled back in the launched scope.
                        val result = withContext(viewModel.dispatcher) {
                            val options = viewModel.bootstrapOptions
                            viewModel.repository.updateDriver(
                                options.fleetId,
                                options.fleetedDriverId,
                                request
                            )
                        }
                        if (result is RequestResult.Success) {
                            // The invite is chained only after the update succeeds, so a failed
                            // update never sends an invite.
                            inviteDriver(viewModel.bootstrapOptions.fleetedDriverId)
                        } else if (result is RequestResult.Error) {
                            viewModel.loading.l(false)
                            val throwable = result.throwable
                            if (throwable is NetworkException) {
                                viewModel.networkError.j(throwable)
                            }
                        }
                    }
                }

                val firstName = fragment.binding!!.firstNameEditText.text.toString()
                val phoneRaw = fragment.binding!!.phoneEditText.phoneNumber
                val driverInviteData = viewModel.driverInviteData
                // Compares the text from firstNameEditText against the stored email, as the code
                // is written.
                val sameEmail = firstName == driverInviteData.email
                val samePhone = phoneRaw == driverInviteData.phoneRaw
                // Unchanged contact details need no update before inviting.
                if (sameEmail && samePhone) {
                    inviteDriver(driverInviteData.driverId)
                } else {
                    var email = firstName
                    // Whitespace-only input is sent as an empty string, e.g. "  " becomes "".
                    if (email.isBlank()) email = ""
                    // Names come from the stored invite data, not the form, so only email and
                    // phone can change here.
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
