/*
 * Holds one tire scan result with a required location and severity; status, labelled result and
 * issues default to UNKNOWN, an empty string and an empty list.
 */
package fleet.tire.model

import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.ScanStatusEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

data class CalraVioStatusEntity(
    val labelledResult: String? = "",
    val status: ScanStatusEntity = ScanStatusEntity.UNKNOWN,
    val issues: List<TireIssueEntity> = listOf(),
    val location: TireLocationEntity,
    val severity: ScanSeverityEntity
)
