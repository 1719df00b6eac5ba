/*
 * Builds unit converters for distances. Fixed multipliers are used whenever exactly one side of
 * the conversion is miles, and every other pair defers to the SDK enum's own convertTo.
 */
package app.util3

import io.moj.java.sdk.math.Multiplier
import io.moj.java.sdk.math.UnitConverter
import io.moj.java.sdk.model.enums.DistanceUnit

/**
 * Returns a converter from this distance unit to [distanceUnit].
 *
 * Conversions into miles and out of miles use fixed factors; all other
 * conversions are delegated to [DistanceUnit.convertTo].
 */
internal fun DistanceUnit.convertDistance(distanceUnit: DistanceUnit): UnitConverter {
    return when (this) {
        // Each metric-to-miles factor is the kilometre factor scaled by the unit's size, e.g.
        // meters 0.6213712 / 1000 = 0.0006213712. Identity comparison works because the units are
        // enum constants.
        DistanceUnit.KILOMETERS ->
            if (distanceUnit === DistanceUnit.MILES) Multiplier(0.6213712f) else convertTo(distanceUnit)
        DistanceUnit.NAUTICAL_MILES ->
            if (distanceUnit === DistanceUnit.MILES) Multiplier(1.1507795f) else convertTo(distanceUnit)
        DistanceUnit.METERS ->
            if (distanceUnit === DistanceUnit.MILES) Multiplier(0.0006213712f) else convertTo(distanceUnit)
        DistanceUnit.CENTIMETERS ->
            if (distanceUnit === DistanceUnit.MILES) Multiplier(0.000006213712f) else convertTo(distanceUnit)
        DistanceUnit.MILLIMETERS ->
            if (distanceUnit === DistanceUnit.MILES) Multiplier(0.0000006213712f) else convertTo(distanceUnit)
        // Reverse factors follow from one mile being 1.609344 km, so meters get 1609.344 and
        // millimetres 1609344. MILES to MILES falls through to convertTo.
        DistanceUnit.MILES ->
            when (distanceUnit) {
                DistanceUnit.KILOMETERS -> Multiplier(1.609344f)
                DistanceUnit.NAUTICAL_MILES -> Multiplier(0.86897624f)
                DistanceUnit.METERS -> Multiplier(1609.344f)
                DistanceUnit.CENTIMETERS -> Multiplier(160934.4f)
                DistanceUnit.MILLIMETERS -> Multiplier(1609344f)
                else -> convertTo(distanceUnit)
            }
        else -> convertTo(distanceUnit)
    }
}
