/*
 * Singleton runtime exception with a fixed message; every throw reuses one instance.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

internal object VehicleNotFoundException : RuntimeException("Vehicle not found!")
