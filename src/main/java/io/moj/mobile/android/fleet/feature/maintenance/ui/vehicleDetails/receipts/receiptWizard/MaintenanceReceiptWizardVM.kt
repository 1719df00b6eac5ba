/*
 * Holds the receipt wizard's form as one MutableStateFlow per field, seeded from the edited
 * receipt or, when adding, from defaults and the current odometer. Screens write to those flows,
 * and derived flows format them for display. buildReceipt turns the flows back into an entity: the
 * odometer keeps only its digits ("12,345" gives 12345, and empty gives 0), and the cost keeps
 * digits and dots ("$1,234.50" gives 1234.5 USD, while an unparseable field gives no cost).
 * Service types and the date are chosen on other screens reached through navigate with a request
 * key. Uploads, saving and deleting run in viewModelScope.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.maintenance.entity.MaintenanceCreateReceiptEntity
import app.maintenance.entity.MaintenanceDeleteReceiptEntity
import app.state.Resource2
import attachment.AttachmentUrlProvider
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.CurrencyCode
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceCostEntity
import io.moj.mobile.android.fleet.feature.maintenance.domain.entity.MaintenanceReceiptEntity
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType.MaintenanceReceiptSelectServiceTypeParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.moj.mobile.android.fleet.library.navigation.params.commonUi.DatePickerDialogParams
import logging.AppLogger
import maintenance.MaintenanceInteractor
import org.threeten.bp.LocalDate
import app.util3.simpleClassName
import app.util3.stripNonDigits
import navigation.receiptwizard.ReceiptWizardToDatePickerArgs
import navigation.receiptwizard.ReceiptWizardToSelectServiceTypeArgs

/**
 * State of the receipt wizard: the form fields of a new receipt ([MaintenanceReceiptWizardParams.AddReceipt])
 * or of an existing one ([MaintenanceReceiptWizardParams.EditReceipt]), its photo, and saving or deleting it.
 */
class MaintenanceReceiptWizardVM internal constructor(
    coroutineContextProvider: CoroutineContextProvider,
    internal val params: MaintenanceReceiptWizardParams,
    val context: Context,
    val maintenanceInteractor: MaintenanceInteractor,
    val archivesApiUtils: AttachmentUrlProvider,
    private val userMeasurementUnit: UserMeasurementUnit,
) : BaseViewModel(coroutineContextProvider) {

    /**
     * Null in add mode; every edit-only value below keys on it.
     */
    private val editedReceipt: MaintenanceReceiptEntity? = (params as? MaintenanceReceiptWizardParams.EditReceipt)?.receiptRaw

    /** The attachment the form opened with; a different one uploaded here is removed again when replaced. */
    private val initialAttachmentId: String? = editedReceipt?.attachmentId

    val isEditMode: Flow<Boolean> = flowOf(editedReceipt != null)

    val title: Flow<String> = flowOf(
        context.getString(if (editedReceipt != null) R.string.maintenance_receipt_wizard_title_edit else R.string.maintenance_receipt_wizard_title_add)
    )

    val serviceTypes = MutableStateFlow(editedReceipt?.serviceTypes ?: emptyList<MaintenanceServiceType>())
    val description = MutableStateFlow(editedReceipt?.merchant.orEmpty())
    /**
     * In edit mode the odometer is converted to the user's unit and cut to a whole number, so
     * 12345.7 becomes "12345". Otherwise the add params' current odometer value is used, or an
     * empty field.
     */
    val distance = MutableStateFlow(
        editedReceipt?.odometer?.convertTo(userMeasurementUnit.distanceUnit)?.value?.toLong()?.toString()
            ?: (params as MaintenanceReceiptWizardParams.AddReceipt).currentOdometerValue.orEmpty()
    )
    val cost = MutableStateFlow(editedReceipt?.cost?.value?.toString().orEmpty())
    /**
     * A new receipt starts dated today.
     */
    val date = MutableStateFlow(editedReceipt?.userLocalizedDate ?: LocalDate.now())
    val notes = MutableStateFlow(editedReceipt?.notes.orEmpty())
    val attachmentUri = MutableStateFlow(editedReceipt?.attachmentId)

    /**
     * Combined into saveEnabled, so the save button follows it.
     */
    val isBusy = MutableStateFlow(false)
    val isDeleteInProgress = MutableStateFlow(false)
    val deleteInProgress: Flow<Boolean> = NegatedBooleanFlow(isDeleteInProgress)

    val serviceTypeFlow: Flow<String> = ServiceTypeSummaryFlow(serviceTypes, this)
    val dateFlow: Flow<String> = FormattedDateFlow(date)
    val attachmentFlow: Flow<Boolean> = NonNullStringFlow(attachmentUri)
    val attachmentState: Flow<String?> = TransformedStringFlow(attachmentUri, this)

    /** The receipt being edited as the form would build it, to tell whether anything changed. */
    val originalReceipt: StateFlow<MaintenanceCreateReceiptEntity?> = MutableStateFlow(
        editedReceipt?.let {
            // Built the way buildReceipt builds the form: blank merchant and notes become null and
            // the odometer is in the user's unit, so the two can be compared field by field.
            MaintenanceCreateReceiptEntity(
                serviceTypes = it.serviceTypes.toSet(),
                merchant = it.merchant?.takeIf(String::isNotBlank),
                odometer = it.odometer.convertTo(userMeasurementUnit.distanceUnit),
                cost = it.cost,
                date = it.userLocalizedDate,
                note = it.notes?.takeIf(String::isNotBlank),
                attachmentId = it.attachmentId,
            ).withRoundedOdometer()
        }
    )

    /** Whether leaving now would lose changes. */
    val canSave: StateFlow<Boolean> = flow { UnsavedChangesTransform(this@MaintenanceReceiptWizardVM).invoke(this, params) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Re-evaluated whenever isBusy or the validity flow emits; SaveEnabledCombine decides from the
     * pair.
     */
    val saveEnabled: Flow<Boolean> = combine(
        isBusy,
        flow { SaveChangesTransform(this@MaintenanceReceiptWizardVM).invoke(this, params) },
    ) { busy, valid -> SaveEnabledCombine().invoke(busy, valid) }

    /** The receipt as the form holds it now, in the user's distance unit. */
    fun buildReceipt(): MaintenanceCreateReceiptEntity = MaintenanceCreateReceiptEntity(
        serviceTypes = serviceTypes.value.toSet(),
        merchant = description.value.takeIf(String::isNotBlank),
        odometer = DistanceEntity(distance.value.stripNonDigits().toFloatOrNull() ?: 0F, userMeasurementUnit.distanceUnit),
        cost = cost.value.filter { it.isDigit() || it == '.' }.toDoubleOrNull()?.let { MaintenanceCostEntity(it, CurrencyCode.USD) },
        date = date.value,
        note = notes.value.takeIf(String::isNotBlank),
        attachmentId = attachmentUri.value,
    )

    /**
     * Applies the odometer's truncate to a copy; used on originalReceipt, whose odometer the
     * distance field also shows as a whole number.
     */
    fun MaintenanceCreateReceiptEntity.withRoundedOdometer(): MaintenanceCreateReceiptEntity = copy(odometer = odometer.truncate())

    fun addServiceTypes() {
        // The request key tags the result that the service-type screen sends back; the current
        // selection goes along in the params.
        navigate(ReceiptWizardToSelectServiceTypeArgs(MaintenanceReceiptSelectServiceTypeParams(REQUEST_KEY_SERVICE_TYPES, serviceTypes.value), 0))
    }

    fun addServiceDate() {
        // Same pattern for the date, passing the date currently in the form.
        navigate(ReceiptWizardToDatePickerArgs(DatePickerDialogParams(REQUEST_KEY_DATE, date.value), 0))
    }

    fun setUploadedAttachmentId(attachmentId: String) {
        // Runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch { with(SetUploadedAttachmentIdAction(this@MaintenanceReceiptWizardVM, attachmentId)) { invoke() } }
    }

    fun removeUploadedAttachmentId() {
        viewModelScope.launch { removeUploadedAttachmentId(this@MaintenanceReceiptWizardVM) }
    }

    /**
     * Removes the photo uploaded in this form from the archive; the one the receipt was saved with
     * stays until the receipt itself is saved without it.
     */
    suspend fun silentRemoveCurrentAttachmentIfNeeded() {
        // Nothing to remove when no photo is attached.
        val current = attachmentUri.value ?: return
        // The attachment the receipt opened with is left in place.
        if (current == initialAttachmentId) return
        withContext(mainContext) {
            with(RemoveCurrentAttachmentFirst(this@MaintenanceReceiptWizardVM, current)) { invoke() }
        }
    }

    fun save() {
        viewModelScope.launch { save(this@MaintenanceReceiptWizardVM) }
    }

    fun delete() {
        // Only an existing receipt can be deleted; in add mode this does nothing.
        val receipt = editedReceipt ?: return
        viewModelScope.launch {
            // Set before the request so the UI can reflect the delete while it runs.
            isDeleteInProgress.value = true
            val result = withContext(mainContext) {
                // The receipt is identified by fleet and vehicle plus its raw timestamp, raw
                // odometer and attachment id.
                maintenanceInteractor.deleteReceipt(
                    receipt.fleetId,
                    receipt.fleetedVehicleId,
                    MaintenanceDeleteReceiptEntity(receipt.dateTimestampRaw, receipt.odometerRaw, receipt.attachmentId),
                )
            }
            // On success the Deleted result goes back under the caller's request key; only when
            // there is no key does the screen navigate back itself.
            when (result) {
                is Resource2.Success -> params.requestKey?.let { key ->
                    sendFragmentResult(key, bundleOf(key to MaintenanceReceiptWizardResult.Deleted))
                } ?: navigateBack()
                is Resource2.Failure -> {
                    // Failures are logged and handed to handleThrowable, with no navigation.
                    AppLogger.logSevere(simpleClassName, "Error on deleting user receipt", result.cause)
                    handleThrowable(result.cause)
                }
            }
            // Cleared after either outcome.
            isDeleteInProgress.value = false
        }
    }

    companion object {
        /**
         * Keys under which the service-type and date screens return their results to this wizard.
         */
        const val REQUEST_KEY_SERVICE_TYPES = "request_key_service_types"
        const val REQUEST_KEY_DATE = "request_key_date"
    }
}
