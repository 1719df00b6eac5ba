/*
 * Loads one vehicle's maintenance receipts in the current sorting order and turns each into a
 * receipt list item with formatted merchant, cost, service names, date and odometer. The result
 * goes into the private state, and screenState combines it with the selected service types to
 * filter items and attach filter info or a placeholder text. applyFiltersAndOrdering only changes
 * the filter when the order is unchanged, but clears state and reloads when the order differs. The
 * job field holds the single running load, and loadReceiptsInternal checks it before starting
 * another.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.google.android.material.color.MaterialColors
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.helpers.ContextUtils
import maintenance.MaintenanceInteractor
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostVM
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import alerts.items.ListItem
import alerts.items.TextPlaceholderItemModel
import logging.AppLogger
import app.util3.simpleClassName
import org.threeten.bp.format.DateTimeFormatter
import app.maintenance.receipts.MaintenanceReceiptItemModel as ReceiptItem
import app.state.Resource2
import java.text.NumberFormat
import java.util.Collections

class MaintenanceVehicleReceiptsVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    maintenanceVehicleDetailsParams: MaintenanceVehicleDetailsParams,
    private val context: Context,
    private val maintenanceInteractor: MaintenanceInteractor,
    userMeasurementUnit: UserMeasurementUnit,
) : BaseViewModel(coroutineContextProviderInterface) {
    private val fleetId = maintenanceVehicleDetailsParams.fleetId
    private val fleetedVehicleId = maintenanceVehicleDetailsParams.fleetedVehicleId
    private val measuringSystemType = userMeasurementUnit.getMeasuringSystemType()
    /**
     * An empty list means no service-type filter is applied; screenState re-filters whenever this
     * changes, without reloading.
     */
    val selectedServiceTypes = MutableStateFlow(listOf<MaintenanceServiceType>())

    /**
     * Holds the most recent load; loadReceiptsInternal skips starting a new one while this is
     * active.
     */
    private var job: Job? = null
    val sortingOrder = MutableStateFlow(SortingOrder.NEWEST_TO_OLDEST)

    /**
     * Null means nothing loaded yet or data invalidated by an order change; screenState passes
     * null through unchanged.
     */
    private val state = MutableStateFlow<ScreenState?>(null)

    init {
        // The first load uses the initial NEWEST_TO_OLDEST order.
        loadReceipts()
    }

    /**
     * If a load is already active this call does nothing, because loadReceiptsInternal returns
     * early.
     */
    fun loadReceipts() {
        launchCoroutine { loadReceiptsInternal() }
    }

    /**
     * flatMapLatest drops the previous filter subscription each time state changes, so filtering
     * always runs on the newest loaded items; Error and null states are emitted as they are.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val screenState: Flow<ScreenState?> = state.flatMapLatest { uiState ->
        if (uiState is ScreenState.Success) {
            selectedServiceTypes.map { serviceTypes ->
                if (serviceTypes.isEmpty()) {
                    // With no filter and no receipts at all, the list is replaced by one
                    // placeholder made of a title, a description and an action hint.
                    val items = uiState.items.ifEmpty {
                        val emptyText = buildSpannedString {
                            inSpans(AbsoluteSizeSpan(ContextUtils.spToPx(16f, context))) {
                                inSpans(ForegroundColorSpan(MaterialColors.getColor(context, R.attr.appPrimaryTextColor, "MaintenanceVehicleReceiptsVM"))) {
                                    append(context.getString(R.string.maint_recpt_fltr_empty_title))
                                }
                            }
                            append("\n\n")
                            inSpans(AbsoluteSizeSpan(ContextUtils.spToPx(14f, context))) {
                                append(context.getString(R.string.maint_recpt_fltr_empty_desc))
                            }
                            append("\n\n")
                            inSpans(AbsoluteSizeSpan(ContextUtils.spToPx(14f, context))) {
                                // the "no filter" part of the hint is shown in bold
                                val actionText = SpannableString(context.getString(R.string.maint_recpt_fltr_empty_action_head))
                                val boldText = context.getString(R.string.maint_recpt_fltr_empty_action_no_filter)
                                // The bold span covers the first place the no-filter text occurs
                                // inside the action hint string.
                                val start = actionText.indexOf(boldText)
                                actionText.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    start + boldText.length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                append(actionText)
                            }
                        }
                        val text = TextPlaceholderItemModel(emptyText, ContextUtils.dpToPx(32f, context))
                        listOf(text)
                    }
                    // The filter button is offered only when there are receipts to filter; with no
                    // filter selected it is marked as not applied.
                    val filterButtonVisible = uiState.items.isNotEmpty()
                    val filterVO = if (filterButtonVisible){
                        MaintenanceVehicleDetailsHostVM.FilterVO(anyFilterApplied = false)
                    }else{
                        null
                    }
                    uiState.copy(items = items, filterVO = filterVO)
                } else {
                    // A receipt is dropped when it shares no service type with the selection; for
                    // example services [A, B] stay for selection [B] but go for selection [C].
                    // Items that are not receipts are always kept.
                    val filteredItems = uiState.items.filterNot { item ->
                        item is ReceiptItem && Collections.disjoint(item.servicesRaw, serviceTypes)
                    }
                    // When the filter removes every receipt, a shorter one-line placeholder with
                    // smaller padding is shown instead.
                    val items = filteredItems.ifEmpty {
                        val emptyText = buildSpannedString {
                            inSpans(AbsoluteSizeSpan(ContextUtils.spToPx(14f, context))) {
                                append(context.getString(R.string.maint_recpt_fltr_empty_only_title))
                            }
                        }
                        val text = TextPlaceholderItemModel(emptyText, ContextUtils.dpToPx(24f, context))
                        listOf(text)
                    }
                    uiState.copy(
                        items = items,
                        filterVO = MaintenanceVehicleDetailsHostVM.FilterVO(anyFilterApplied = true)
                    )
                }
            }
        } else {
            flowOf(uiState)
        }
    }.flowOn(ioContext)

    fun applyFiltersAndOrdering(
        order: SortingOrder,
        serviceTypes: List<MaintenanceServiceType>,
    ) {
        launchCoroutine {
            // Same order: the cached items are still valid, so only the filter changes and
            // screenState re-filters them.
            if (order == sortingOrder.value) {
                selectedServiceTypes.value = serviceTypes
                return@launchCoroutine
            }
            // invalidate the previous data
            state.value = null
            // change the sorting order
            sortingOrder.value = order
            // State is cleared before the new order is set so the old list, sorted the other way,
            // is not shown while loading.
            selectedServiceTypes.value = serviceTypes
            // we need to be sure that job is finished otherwise 'loadReceiptsInternal()' won't load
            job?.cancelAndJoin()
            // load new data
            loadReceiptsInternal()
        }
    }

    /**
     * Starts the load as a separate job; a call made while a job is active is ignored, so callers
     * wanting fresh data must cancel the job first.
     */
    private suspend fun loadReceiptsInternal() {
        if (job?.isActive == true) return
        // wait until the previous loading job is cancelled and finished
        job?.cancelAndJoin()
        // The job is stored so later calls and applyFiltersAndOrdering can check or cancel it.
        job = launchScoped {
            setLoading(true)
            // The order is read when the job starts, so a change made by applyFiltersAndOrdering
            // before relaunching is picked up.
            val order = sortingOrder.value
            when (val result = withContext(ioContext) {
                maintenanceInteractor.getMaintenanceReceipts(fleetId, fleetedVehicleId, order)
            }) {
                is Resource2.Success -> {
                    val items = result.value.map { entity ->
                        val title = entity.merchant.orEmpty()
                        // A missing cost becomes an empty string; otherwise the amount is
                        // formatted as currency using the locale tied to its currency code.
                        val value = entity.cost?.let {
                            NumberFormat.getCurrencyInstance(it.currencyCode.currencySymbolLocale).format(it.value)
                        }.orEmpty()
                        val serviceTypeNames = entity.serviceTypes.joinToString()
                        // Gives abbreviated month, two-digit day and four-digit year, formatted
                        // from the user-localized date.
                        val serviceDate = DateTimeFormatter.ofPattern("MMM dd, yyyy").format(entity.userLocalizedDate)
                        // The odometer is shown in the long-distance unit of the user's measuring
                        // system; the converted value is cut to a whole number by toLong and
                        // grouped by the default integer format, so 3455.9 becomes 3,455 in an
                        // English locale.
                        val odometer = entity.odometer.let {
                            val measurementUnitDistance = it.unit.convertTo(measuringSystemType.longDistanceUnit)
                            val convertedValue = measurementUnitDistance.a(it.value)
                            val odometerStringValue = NumberFormat.getIntegerInstance().format(convertedValue.toLong())
                            // 3.455 mi
                            "$odometerStringValue ${context.getString(measuringSystemType.longDistanceStringRes)}"
                        }
                        // A receipt shows the attachment mark whenever an attachment id is set.
                        val hasAttachment = entity.attachmentId != null
                        ReceiptItem(
                            merchant = title,
                            costFormatted = value,
                            services = serviceTypeNames,
                            servicesRaw = entity.serviceTypes,
                            dateFormatted = serviceDate,
                            odometerFormatted = odometer,
                            hasAttachment = hasAttachment,
                            receiptRaw = entity
                        )
                    }
                    // filterVO stays null here; screenState fills it in from the current filter
                    // selection.
                    state.value = ScreenState.Success(items, filterVO = null)
                }
                is Resource2.Failure -> {
                    AppLogger.logSevere(simpleClassName, "Caught error during loading maintenance receipts", result.cause)
                    // The error is logged and kept in state, replacing any earlier success.
                    state.value = ScreenState.Error(result.cause)
                }
            }
            // Loading is turned off after both success and failure.
            setLoading(false)
        }
    }

    /**
     * Success carries the unfiltered receipt items as loaded; Error carries the failure cause from
     * the interactor.
     */
    sealed class ScreenState {
        data class Success(
            val items: List<ListItem>,
            val filterVO: MaintenanceVehicleDetailsHostVM.FilterVO?,
        ) : ScreenState()
        data class Error(val throwable: Throwable) : ScreenState()
    }
}
