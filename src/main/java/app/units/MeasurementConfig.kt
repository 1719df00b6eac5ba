/*
 * Pairs a UserMeasurementUnit with a ResourceTextSource. Both are read-only references set at
 * construction.
 */
package app.units

import app.resources.ResourceTextSource
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit

class MeasurementConfig(
    val userMeasurementUnit: UserMeasurementUnit,
    val resourceManager: ResourceTextSource
)
