/*
 * Inline wrapper around one scan severity, printed as the tires' aggregated severity.
 */
package tire

import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity

@JvmInline
value class TireAnalysis(
    val severity: ScanSeverity
) {
    override fun toString() = "TireAnalysis(tiresAggregatedSeverity=$severity)"
}
