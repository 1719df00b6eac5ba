/*
 * Routes a click on the driver overview screen by the kind given at construction: 0 dials the
 * driver's phone, 1 opens the invite dialog, and any other value asks for confirmation in an alert
 * dialog. The fragment's view model bootstrap options decide whether the invite may open and
 * whether the dialog uses driver or admin wording. Invite results go to ServiceRebindCallback,
 * which rebinds the container's update service.
 */
package driverdetails.ui

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.helpers.DialogClickListener
import app.helpers.ContextUtils
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverFragment
import io.moj.mobile.android.fleet.feature.shared.driver.invite.InviteDriverVO
import overview.DriverOverviewVO
import app.util3.simpleClassName

class DriverOverviewClickListener(
    val fragment: DriverDetailsOverviewFragment,
    val overview: DriverOverviewVO,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Driver details phone number clicked
                ContextUtils.dialPhone(fragment.requireActivity(), overview.phone)
            }
            1 -> {
                // The invite only opens with admin options; for any other options a kind 1 click
                // does nothing.
                if (fragment.viewModel.bootstrapOptions is DriverDetailsBootstrapOptions.AdminBootstrapOptions) {
                    val callbackHandler = ServiceRebindCallback(fragment)
                    // Create Fragment
                    val inviteDriverFragment = InviteDriverFragment.newInstance(
                        inviteDriverVO = InviteDriverVO(
                            overview.id,
                            overview.firstName,
                            overview.lastName,
                            overview.email,
                            overview.phone,
                        ),
                        bootstrapOptions = fragment.viewModel.bootstrapOptions as DriverDetailsBootstrapOptions.AdminBootstrapOptions,
                        inviteDriverListener = callbackHandler,
                    )
                    // attach fragment
                    inviteDriverFragment.show(
                        fragment.childFragmentManager,
                        inviteDriverFragment.simpleClassName(),
                    )
                }
            }
            else -> {
                // Each of the title, message and positive label takes the driver variant only for
                // DriverBootstrapOptions, and the admin variant for every other options type.
                val msgResId = if (fragment.viewModel.bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                    2132018919
                } else {
                    2132018917
                }
                val msgDescResId = if (fragment.viewModel.bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                    2132018918
                } else {
                    2132018914
                }
                val msgDesc = if (fragment.viewModel.bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                    fragment.getString(msgDescResId)
                } else {
                    // The admin message is formatted with the driver's name and vehicle title as
                    // arguments, while the driver message takes none.
                    fragment.getString(msgDescResId, overview.driversName, overview.vehicleTitle)
                }
                val positiveText = if (fragment.viewModel.bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                    2132018913
                } else {
                    2132018912
                }
                // The positive button goes to DialogClickListener with the fragment, and the
                // negative button goes to DismissClickListener.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(msgResId))
                    .setMessage(msgDesc)
                    .setPositiveButton(fragment.getString(positiveText), DialogClickListener(fragment, 6))
                    .setNegativeButton(fragment.getString(2132017470), DismissClickListener())
                    .show()
            }
        }
    }
}
