/*
 * Routes one View click to a behaviour picked by an integer action code, treating the stored
 * target as whatever type that code expects. Most codes close or back out of a screen. Code 0
 * returns the checked maintenance service types as a fragment result, 16 builds and shows a dimmed
 * month-picker popup whose close button gets a new listener with code 17, 19 opens the
 * country-code dialog, and any other code dismisses a pending dimmed custom popup. Target and code
 * are fixed at construction, so one instance always does the same thing.
 */
package app.ui.click

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType.MaintenanceReceiptSelectServiceTypeDialog
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.instructions.CalverelSetupInstructionsFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.webFeatures.WebFeaturesDialogFragment
import io.moj.mobile.android.fleet.feature.shared.driver.assign.view.ConfirmAssignVehicleFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.addlicense.DriverAddLicenseDataFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoCropFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoPickerFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.ItemsListDialogFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropFragment
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoPickerFragment
import io.moj.mobile.android.fleet.feature.shared.roadscoreCalculation.view.RoadScoreCalculationFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.tutorial.TireScannerTutorialFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent
import io.moj.mobile.android.fleet.library.commonUi.ui.photoFull.PhotoFullFragment
import io.moj.mobile.android.fleet.view.widget.calendar.MonthPickerView
import io.moj.mobile.android.fleet.view.widget.calendar.PopupDateListener
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeDialogFragment
import io.moj.mobile.android.fleet.view.widget.countryCode.CountryCodeSelectedEditText
import java.util.ArrayList
import org.threeten.bp.Month
import popup.CustomPopup

/**
 * Click listener shared by several screens: [action] selects what a click does with [fragment].
 */
class FragmentClickListener(val fragment: Any, val action: Int) : View.OnClickListener {

    /**
     * Each branch casts the target with as, so pairing a code with the wrong target type throws
     * ClassCastException at click time, not at construction.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // After this bare cast the compiler smart-casts fragment to the dialog for the
                // rest of the block.
                fragment as MaintenanceReceiptSelectServiceTypeDialog
                // Builds the result from the checked boxes in the fixed order Major, OilChange,
                // Other, TuneUp, Tires, with the fifth box read before the fourth. Unchecked boxes
                // map to null and listOfNotNull drops them, so with only the first and fourth
                // boxes checked the list is Major, Tires, and with none checked it is empty. The
                // list is copied into a java.util.ArrayList, a Serializable type that bundleOf can
                // store, under the same key as the result.
                fragment.viewModel
                    .sendFragmentResult(
                        resultKey = fragment.args.value.params.requestKey,
                        result = bundleOf(
                            fragment.args.value.params.requestKey to ArrayList(
                                listOfNotNull(
                                    fragment.binding.firstCheckbox
                                        .takeIf(CompoundButton::isChecked)
                                        ?.let { MaintenanceServiceType.Major },
                                    fragment.binding.secondCheckbox
                                        .takeIf(CompoundButton::isChecked)
                                        ?.let { MaintenanceServiceType.OilChange },
                                    fragment.binding.thirdCheckbox
                                        .takeIf(CompoundButton::isChecked)
                                        ?.let { MaintenanceServiceType.Other },
                                    fragment.binding.fifthCheckbox
                                        .takeIf(CompoundButton::isChecked)
                                        ?.let { MaintenanceServiceType.TuneUp },
                                    fragment.binding.fourthCheckbox
                                        .takeIf(CompoundButton::isChecked)
                                        ?.let { MaintenanceServiceType.Tires }
                                )
                            )
                        )
                    )
            }
            // Codes 1 to 13 and 15 only leave or close the current screen, each through the route
            // its fragment type uses: its view model, the navigation controller, dismiss, or the
            // host activity's back handling.
            1 ->
                (fragment as CalverelSetupInstructionsFragment).viewModel.navigateBack()
            2 ->
                (fragment as WebFeaturesDialogFragment).findNavController().navigateUp()
            3 ->
                (fragment as ConfirmAssignVehicleFragment).dismiss()

            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            // onBackPressed runs the activity's full back handling, so registered back callbacks
            // and the fragment back stack get their turn, just as with the system back button.
            4 ->
                (fragment as DriverAddLicenseDataFragment).requireActivity().onBackPressed()

            5 ->
                (fragment as LicensePhotoCropFragment).requireActivity().onBackPressed()
            6 ->
                (fragment as LicensePhotoPickerFragment).requireActivity().onBackPressed()
            7 ->
                (fragment as ItemsListDialogFragment).findNavController().navigateUp()
            8 ->
                (fragment as ProfilePhotoCropFragment).requireActivity().onBackPressed()
            9 ->
                (fragment as ProfilePhotoPickerFragment).requireActivity().onBackPressed()
            10 ->
                (fragment as RoadScoreCalculationFragment).requireActivity().onBackPressed()
            11 ->
                (fragment as CalraVioDetailsFragment).requireActivity().onBackPressed()
            12 ->
                (fragment as TireSelectorContainerFragment).requireActivity().onBackPressed()
            13 ->
                (fragment as TireScannerTutorialFragment).requireActivity().onBackPressed()
            // The listener is nullable, so when none is set the click does nothing.
            14 ->
                (fragment as CalraVioStatusComponent).statusIconClickListener?.invoke()

            15 ->
                (fragment as PhotoFullFragment).viewModel.navigateBack()

            // Shows a month list in a popup placed at the picker's on-screen top and scrolled to
            // the selected month.
            16 -> {
                fragment as MonthPickerView
                val popupView = LayoutInflater
                    .from(fragment.context).inflate(R.layout.popup_month_picker, null)

                // The popup size comes from dimension resources, converted to whole pixels for the
                // current screen density.
                val width: Int = fragment.context.resources
                    .getDimensionPixelSize(R.dimen.month_picker_popup_width)

                val height: Int = fragment.context.resources
                    .getDimensionPixelSize(R.dimen.month_picker_popup_height)

                val popupWindow = PopupWindow(popupView, width, height)

                // The adapter gets the selected date and a listener built from the picker and the
                // popup. It is then filled with the picker's item list, the same list searched
                // below, so search indices match adapter positions.
                val rvMonths = popupView.findViewById<RecyclerView>(R.id.rv_months)
                    .apply {
                        layoutManager = LinearLayoutManager(fragment.context)
                        adapter =
                            MonthPickerView.MonthPickerAdapter(
                                fragment.context,
                                PopupDateListener(fragment, popupWindow),
                                fragment.selectedDate
                            ).apply {
                                setItems(fragment.popupMonthItemList)
                            }
                    }

                // Finds the first row whose year and month equal the selected date. Rows that are
                // not MonthItemModel never match. For example, a selected date in month 3 matches
                // the first month item with the same year and Month.MARCH.
                val selectedMonthPosition = fragment.popupMonthItemList
                    .indexOfFirst { item ->
                        (item as? MonthPickerView.MonthPickerAdapter.MonthItemModel)
                            ?.let { monthItemModel ->
                                monthItemModel.year.year == fragment.selectedDate.year
                                        && monthItemModel.month == Month.of(fragment.selectedDate.monthValue)
                            }
                            ?: false
                    }

                rvMonths.scrollToPosition(selectedMonthPosition)

                // This is set before showing so that it takes effect, letting touches outside the
                // popup reach it as outside events.
                popupWindow.isOutsideTouchable = true

                // getLocationOnScreen fills index 0 with x and index 1 with y, so last() is the
                // picker's top edge in screen pixels.
                val location = IntArray(2)
                fragment.getLocationOnScreen(location)

                val startY = location.last()

                popupWindow.animationStyle = R.style.MonthPickerPopupAnim

                // Shown at the screen's left edge (x 0) with its top aligned to the picker. The
                // picker view supplies the window token.
                popupWindow.showAtLocation(fragment, Gravity.NO_GRAVITY, 0, startY)

                // Dim the screen behind the popup
                popupWindow.contentView.rootView.let { container ->
                    val context = popupWindow.contentView.context
                    // This must follow showAtLocation. Only once the popup is attached does its
                    // root view carry WindowManager.LayoutParams, so the cast succeeds and
                    // updateViewLayout can apply the new flags.
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val p = container.layoutParams as WindowManager.LayoutParams
                    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // The dim amount ranges from 0 (no dimming) to 1 (fully dark), so 0.3 darkens
                    // the content behind the popup moderately.
                    p.dimAmount = 0.3f
                    wm.updateViewLayout(container, p)
                }

                // Find your close button and set its click listener
                popupView.findViewById<ImageView>(R.id.iv_close_button).setOnClickListener(
                    FragmentClickListener(popupWindow, 17)
                )
            }

            // The target here is the popup window itself, as passed by the close-button listener
            // that code 16 creates.
            17 ->
                (fragment as PopupWindow).dismiss()
            18 ->
                (fragment as CountryCodeDialogFragment).dismiss()
            // Opens the country picker with a top offset of zero and hands it the field's own pick
            // listener, so the chosen country reaches the same callback the field holds.
            19 -> {
                fragment as CountryCodeSelectedEditText
                val dialog = CountryCodeDialogFragment()
                dialog.arguments = bundleOf("extra_top_offset" to 0)
                dialog.onCountryPickListener = fragment.onCountryPickListener
                dialog.Y(fragment.fragmentManager, fragment.simpleClassName())
            }

            else -> {
                // Fallback for every code not matched above, including negative values.
                fragment as CustomPopup
                // Acts only while the popup dims its background and a show is still pending.
                // Clearing showPending after the dismiss makes a repeated click a no-op.
                if (fragment.builder.dimBackground && fragment.showPending) {
                    val density = fragment
                        .context
                        .resources
                        .displayMetrics
                        .density

                    fragment.popupWindow.dismiss()
                    fragment.showPending = false
                }
            }
        }
    }
}
