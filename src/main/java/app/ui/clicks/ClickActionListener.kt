package app.ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.media3.ui.b_2

import com.google.android.material.datepicker.o_2

import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.admin.driver.view.DriverDetailsFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminFleetedHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminHomeFleetsController
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminOnboardingFleetsController
import io.moj.mobile.android.fleet.feature.admin.home.view.notifications.NotificationFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.tutorial.TutorialContentPageFragment
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorBottomSheetDialogFragment
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.OnboardingFleetSelectorBottomSheetDialogFragment
import io.moj.mobile.android.fleet.feature.calverel.ui.liveView.LiveViewFragment
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingVehicleDetailsFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInVM
import io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker.DriverCalraVioUnavailableFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptCropPhotoFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto.ReceiptPhotoPickerFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle.MaintenanceSelectVehicleFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview.MaintenanceVehicleOverviewFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview.MaintenanceVehicleOverviewVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.MaintenanceVehicleReceiptsFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardParams
import app.maintenance.ReceiptWizardNavigation

/** Click listener shared by several screens; [type] selects the action performed on [target]. */
class ClickActionListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val controlView = (target as b_2.b_3).`this$0$`
                val player = controlView.E0
                if (player != null && player.S(29)) {
                    val parameters = controlView.E0.a0()
                    controlView.E0.D(parameters.a().b(1).h(1).a())
                    val subtext = controlView.resources.getString(2132017707)
                    controlView.C.b[1] = subtext
                    controlView.H.dismiss()
                }
            }
            1 -> {
                val holder = target as b_2.g_2
                val position = holder.bindingAdapterPosition
                val controlView = holder.`this$0`
                val anchor = controlView.W
                if (position == 0) {
                    controlView.e(controlView.D, anchor!!)
                } else if (position == 1) {
                    controlView.e(controlView.F, anchor!!)
                } else {
                    controlView.H.dismiss()
                }
            }
            2 -> {
                val controlView = (target as b_2.j_2).`this$0$`
                val player = controlView.E0
                if (player != null && player.S(29)) {
                    val parameters = controlView.E0.a0()
                    controlView.E0.D(parameters.a().b(3).e().a())
                    controlView.H.dismiss()
                }
            }
            3 -> {
                val picker = target as o_2<*>
                picker.n0.isEnabled = picker.Z().D()
                picker.l0.toggle()
                // Switches between the two input modes (0 and 1).
                picker.a0 = if (picker.a0 != 1) 1 else 0
                picker.d0(picker.l0)
                picker.c0()
            }
            4 -> {
                val delegate = target as u7.d_2
                val editText = delegate.i
                if (editText != null) {
                    val text = editText.text
                    text?.clear()
                    delegate.q()
                }
            }
            5 -> (target as u7.i_2).u()
            6 -> {
                val delegate = target as u7.q_2
                val field = delegate.f
                if (field != null) {
                    val selectionEnd = field.selectionEnd
                    val current = delegate.f
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            7 -> IntercomCarouselActivity.h(target as IntercomCarouselActivity, v)
            8 -> IntercomArticleSearchActivity.i(target as IntercomArticleSearchActivity, v)
            9 -> IntercomArticleSearchActivity.j(target as IntercomActivityArticleSearchBinding, v)
            10 -> AdminActivity.showConfirmLogoutDialog(target as AdminActivity)
            11 -> (target as DriverDetailsFragment).baseActivity.onBackPressed()
            12 -> {
                val fragment = target as AdminAlertsFragment
                fragment.selectFilter(null)
                val vm = fragment.viewModel
                vm.applyFilter(vm.filter)
            }
            13 -> (target as AdminHomeFleetsController).viewModel
                .setMode(AdminFleetedHomeViewModel.Mode.HOME_FLEET_SELECTOR)
            14 -> (target as AdminOnboardingFleetsController).viewModel
                .setMode(AdminFleetedHomeViewModel.Mode.ONBOARDING_FLEET_SELECTOR)
            15 -> {
                val fragment = target as NotificationFragment
                val adapter = fragment.notificationsAdapter
                val items = adapter.items
                val item = items[0]
                items.removeAt(0)
                adapter.notifyItemRemoved(0)
                fragment.dashboardViewModel.dismissNotification(item)
            }
            16 -> {
                val fragment = target as TutorialContentPageFragment
                fragment.analyticsTracker.trackEvent(Event.GET_STARTED)
                TutorialContentPageFragment.finishListener?.onFinish()
            }
            17 -> (target as FleetSelectorBottomSheetDialogFragment).viewModel.onFooterClicked()
            18 -> (target as OnboardingFleetSelectorBottomSheetDialogFragment).viewModel.onFooterClicked()
            19 -> LiveViewFragment.handleStartLiveButtonClick(target as LiveViewFragment)
            20 -> DriverActivity.handleChatButtonClick(target as DriverActivity)
            21 -> (target as OnboardingVehicleDetailsFragment).handleEndButtonClick()
            22 -> (target as ForgotPasswordFragment).baseActivity.onBackPressed()
            23 -> {
                val fragment = target as SignInFragment
                val modeData = fragment.viewModel.mode
                val modes = SignInVM.Mode.values()
                val current = modeData.e()
                // Cycles to the next sign-in mode.
                modeData.l(modes[(current!!.ordinal + 1) % SignInVM.Mode.values().size])
            }
            24 -> (target as DriverCalraVioUnavailableFragment).baseActivity.onBackPressed()
            25 -> androidx.navigation.fragment.a_2.a(target as ReceiptCropPhotoFragment).u()
            26 -> (target as ReceiptPhotoPickerFragment).baseActivity.onBackPressed()
            27 -> androidx.navigation.fragment.a_2.a(target as MaintenanceSelectVehicleFragment).u()
            28 -> {
                val fragment = target as MaintenanceVehicleOverviewFragment
                val value = (fragment.viewModel as MaintenanceVehicleOverviewVM).state.value
                if (value != null) {
                    val loaded = value as? MaintenanceVehicleOverviewVM.State.Loaded
                    if (loaded != null) {
                        val item = loaded.item
                        if (item != null) {
                            fragment.hostViewModel.openDetails(item)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as MaintenanceVehicleReceiptsFragment
                val vm = fragment.hostViewModel
                val params = vm.params
                val vehicleId = params.vehicleId
                val accountId = vm.accountId
                val fleetId = vm.fleetId
                val vehicleName = params.vehicleName
                val receipt = MaintenanceReceiptWizardParams.AddReceipt(fleetId, vehicleId, vehicleName, accountId)
                vm.navigate(ReceiptWizardNavigation(receipt, 0))
            }
        }
    }
}
