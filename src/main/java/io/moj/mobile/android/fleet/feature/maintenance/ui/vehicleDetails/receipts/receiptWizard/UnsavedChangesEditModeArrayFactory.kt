package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow

/**
 * Creates the array that holds the latest value of each combined flow.
 */
class UnsavedChangesEditModeArrayFactory(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    /**
     * One null slot per flow, e.g. seven flows give a seven-element array.
     */
    override fun invoke(): Array<Any?> = arrayOfNulls<Any>(flows.size)
}
