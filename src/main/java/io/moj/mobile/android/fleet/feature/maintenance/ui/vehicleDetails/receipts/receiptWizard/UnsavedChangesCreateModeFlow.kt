package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import org.threeten.bp.LocalDate
import app.util3.stripNonDigits

class UnsavedChangesCreateModeFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: MaintenanceReceiptWizardVM,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Flows must be in this fixed order: service types, cost, reference, vendor, date,
        // insurance claim, receipt image; any other order fails the casts.
        combine<Any?, Boolean>(*flows) { array ->
            @Suppress("UNCHECKED_CAST")
            val serviceTypes = array[0] as List<MaintenanceServiceType>
            val costText = array[1] as String
            val referenceInput = array[2] as String
            val vendorName = array[3] as String
            val selectedDate = array[4] as LocalDate
            val insuranceClaimText = array[5] as String
            val receiptImage = array[6] as String?

            var anythingChanged =
                serviceTypes.isNotEmpty()
                        || costText.isNotEmpty()
                        || vendorName.isNotEmpty()
                        || selectedDate != LocalDate.now()
                        || insuranceClaimText.isNotEmpty()
                        || receiptImage != null
            if (!anythingChanged) {
                // Casting assumes create mode; other params types throw ClassCastException.
                val initialReference =
                    (viewModel.params as MaintenanceReceiptWizardParams.AddReceipt).currentOdometerValue

                // Only digits are compared, so "A-12" and "12" count as equal.
                val referenceText = referenceInput.stripNonDigits()
                // A null initial reference equals an input with no digits.
                val initialReferenceText = initialReference?.stripNonDigits() ?: ""

                anythingChanged = referenceText != initialReferenceText
            }
            anythingChanged
        }.collect(collector)
    }
}
