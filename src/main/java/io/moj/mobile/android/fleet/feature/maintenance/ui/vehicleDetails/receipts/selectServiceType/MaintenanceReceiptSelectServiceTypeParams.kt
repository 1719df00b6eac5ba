/*
 * Carries the request key and preselected services into the service-type dialog.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType

import android.os.Parcelable

import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType

import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets these params travel inside navigation arguments.
 */
@Parcelize
data class MaintenanceReceiptSelectServiceTypeParams(
    val requestKey: String,
    val selectedServices: List<MaintenanceServiceType>
) : Parcelable
