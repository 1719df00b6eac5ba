/*
 * Forwards view clicks to callbacks chosen by an integer code, so one listener class serves many
 * adapters, delegates, views and fragments. Each branch casts listener and param to the pair of
 * types tied to its code, then calls or updates that target. Whoever builds the instance must pair
 * the code with matching objects. A mismatched pair only fails at click time, when the cast throws
 * ClassCastException.
 */
package app.view.support

import android.view.View
import app.alerts.AlertVO as AlertItem
import app.navigation.directions.AdminAlertDelegate
import app.notification.cards.GroupedNotificationAdapter
import app.notification.cards.NotificationCard
import app.notification.cards.VehicleEventAdapter
import app.selectvehicle.SelectableVehicle
import app.melvatia.ClipAdapter
import app.elmetra.ui.TireWearDelegate
import timelineitems.TimelineItemAdapter
import app.ui.fleet.FleetVO
import app.vehicle.list.VehicleAdapter
import app.dalvatia.FleetVehiclePickDelegate
import alerts.items.ErrorItemModel
import countrycode.CountryCodeHeaderDelegate
import countrycode.ItemCountryCode
import countrycode.CountryCodeItemDelegate
import io.moj.mobile.android.fleet.databinding.FragmentTimelineBinding
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorAdapter
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList.FleetVehiclePickVO
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingVehicleDetailsFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherAdapter
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherOptionAdapter
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarView
import io.moj.mobile.android.fleet.view.widget.calendar.MonthPickerView
import io.moj.mobile.android.fleet.view.widget.calendar.TimelineCalendarAdapter
import nav.ColorAdapter
import nav.ColorItem
import org.threeten.bp.LocalDate
import onboardingdevices.OnboardingDeviceAdapter
import vehicles.VehicleItem
import assigndriver.VehicleAssignDriverAdapter
import lorlevia.LorleViaDriverItemModel
import logger.LoggerAdapter
import logger.LoggerFile
import receipts.ReceiptAdapter
import receipts.ReceiptItem
import timelinemodels.TimelineItemModel
import vehicle.list.VehicleItemDelegate
import ui.delegate2.RetryItemDelegate

/**
 * Click listener shared by several views; [kind] selects which target
 * [listener] is notified and what [param] is passed to it.
 */
class ClickActionListener(
    val kind: Int, val listener: Any?,
    val param: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 through 24 each have their own branch. Any other value, including a negative
        // one, falls to the else branch, which expects a CountryCodeHeaderDelegate.
        when (kind) {
            // Passes the item's region ISO code and phone code to the item delegate's selection
            // listener. The else branch does the same for the header delegate type.
            24 -> {
                (listener as CountryCodeItemDelegate)
                    .countryCodeSelectedListener
                    .onCountryCodeSelected(
                        (param as ItemCountryCode).regionISOCode,
                        (param as ItemCountryCode).countryPhoneCode
                    )
            }

            23 -> {
                (listener as TimelineCalendarAdapter).apply {
                    // The day listener is notified before the adapter stores the new selectedDate.
                    // The assignment compiles because param has been smart-cast to LocalDate by
                    // the line above.
                    this.daySelectedListener.onDaySelected(param as LocalDate)
                    selectedDate = param
                    // Rebinds every row so that each bound day reflects the new selection.
                    notifyDataSetChanged()
                }
            }

            // Builds the first day of the chosen month from the item's year value and month, with
            // the day fixed at 1.
            22 -> {
                (listener as MonthPickerView.MonthPickerAdapter.MonthDelegate)
                    .listener
                    .onDateSelected(
                        LocalDate.of(
                            (param as MonthPickerView.MonthPickerAdapter.MonthItemModel).year.value,
                            param.month, 1
                        )
                    )
            }

            21 -> {
                val calendarView = listener as CalendarView
                val todayListener = param as CalendarView.TodayButtonClickListener
                // The calendar's own selection moves to today before the today-button callback
                // runs.
                calendarView.selectDate(LocalDate.now())
                todayListener.onTodayClick()
            }

            20 -> {
                (listener as LoggerAdapter).listener.invoke(param as LoggerFile)
            }

            // Only VehicleViewHolder is checked at runtime. Its SelectableVehicle type argument is
            // erased and unchecked.
            19 -> {
                (listener as VehicleItemDelegate.VehicleViewHolder<SelectableVehicle>).clickListener.onVehicleClicked(param as SelectableVehicle)
            }

            18 -> {
                (listener as TireWearDelegate.TireWearViewHolder).clickListener.invoke(param as CalraVio)
            }

            17 -> {
                (listener as TimelineItemAdapter).listener.onTimelineItemClick(param as TimelineItemModel)
            }

            // Reloads trips for the calendar's selected day, or for today when no day is selected,
            // passing true as the second argument.
            16 -> {
                (listener as TimelineFragment).viewModel
                    .loadTrips((param as FragmentTimelineBinding).calendar.getSelectedDay() ?: LocalDate.now(), true)
            }

            15 -> {
                (listener as OnboardingDeviceAdapter).onDeviceClick.invoke(param as OnboardingDeviceItem)
            }

            14 -> {
                (listener as ReceiptAdapter).onReceiptClick.invoke(param as ReceiptItem)
            }

            // onRetry is nullable, so the click does nothing when no retry callback is set.
            13 -> {
                (listener as RetryItemDelegate).onRetry?.invoke(param as ErrorItemModel)
            }

            12 -> {
                (listener as EnvSwitcherOptionAdapter).listener.onOptionClick(param as EnvSwitcherOptionAdapter.EnvOption)
            }

            11 -> {
                (listener as EnvSwitcherAdapter).listener.onEnvSelected(param  as EnvSwitcherAdapter.Item)
            }

            10 -> {
                // The fragment is passed in explicitly because this is called as a function on the
                // class, not on the instance.
                OnboardingVehicleDetailsFragment.onVehicleConfirmed(
                    listener as OnboardingVehicleDetailsFragment,
                    param as ConfirmationVehicleVO
                )
            }

            9 -> {
                (listener as ClipAdapter).onItemClicked.invoke(param as ClipItemModel)
            }

            // This is the only branch that uses the clicked view. Because of v!!, an onClick call
            // with a null view throws here.
            8 -> {
                (listener as VehicleAdapter.VehicleViewHolder)
                    .onClickListener
                    .onVehicleClick(v!!, param as VehicleItem)
            }

            7 -> {
                (listener as FleetVehiclePickDelegate).onItemClickListener.onVehicleClick(param as FleetVehiclePickVO)
            }

            6 -> {
                (listener as VehicleAssignDriverAdapter).onDriverClick.invoke(param as LorleViaDriverItemModel)
            }

            5 -> {
                (listener as ColorAdapter).listener.onColorSelected(param as ColorItem)
            }

            4 -> {
                (listener as FleetSelectorAdapter).onItemClickListener.onItemClick(param as FleetVO)
            }

            3 -> {
                (listener as GroupedNotificationAdapter).callback.onCardClicked(param as NotificationCard.GroupedNotificationCard)
            }

            2 -> {
                (listener as VehicleEventAdapter).callback.onCardClicked(param as NotificationCard.VehicleEventNotificationCard)
            }

            1 -> {
                (listener as AdminAlertDelegate).onAlertClickListener.onAlertClick(param as AlertItem)
            }

            // The function type's parameter types are erased, so the cast only checks that
            // listener is a one-argument function. The Throwable cast on param is checked
            // separately.
            0 -> {
                // Retry
                @Suppress("UNCHECKED_CAST")
                (listener as (Throwable)->Unit).invoke(param as Throwable)
            }

            else -> {
                (listener as CountryCodeHeaderDelegate)
                    .countryCodeSelectedListener
                    .onCountryCodeSelected(
                        (param as ItemCountryCode).regionISOCode,
                        (param as ItemCountryCode).countryPhoneCode
                    )
            }
        }
    }
}
