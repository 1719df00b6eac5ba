/*
 * Combines seven receipt form flows into one flag that says whether anything has been entered
 * while adding a receipt. combine emits nothing until every flow has emitted once, then
 * re-evaluates on each later emission with the latest value of every flow. Chosen service types,
 * non-empty description, cost or notes text, an attachment, or a date other than today each count
 * as a change. LocalDate.now() is read on each evaluation, so the result can change after midnight
 * only when some flow emits.
 */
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
        // Flows must be in this fixed order: service types, description, distance, cost, date,
        // notes, attachment; any other order fails the casts.
        combine<Any?, Boolean>(*flows) { array ->
            @Suppress("UNCHECKED_CAST")
            val serviceTypes = array[0] as List<MaintenanceServiceType>
            val descriptionText = array[1] as String
            val distanceInput = array[2] as String
            val costText = array[3] as String
            val selectedDate = array[4] as LocalDate
            val notesText = array[5] as String
            val attachmentUri = array[6] as String?

            var anythingChanged =
                serviceTypes.isNotEmpty()
                        || descriptionText.isNotEmpty()
                        || costText.isNotEmpty()
                        || selectedDate != LocalDate.now()
                        || notesText.isNotEmpty()
                        || attachmentUri != null
            // Distance is compared only when every other field is untouched, and only here are the
            // params cast to AddReceipt.
            if (!anythingChanged) {
                val initialOdometer =
                    (viewModel.params as MaintenanceReceiptWizardParams.AddReceipt).currentOdometerValue

                val distanceText = distanceInput.stripNonDigits()
                // A null initial odometer equals an input with no digits.
                val initialDistanceText = initialOdometer?.stripNonDigits() ?: ""

                // Both sides are compared after stripNonDigits, so only the digits it keeps decide
                // whether the distance changed.
                anythingChanged = distanceText != initialDistanceText
            }
            anythingChanged
        }.collect(collector)
    }
}
