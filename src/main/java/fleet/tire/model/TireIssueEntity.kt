/*
 * Describes one tire issue with position, size, type, text and severity; every field but severity
 * has a default, zero for the four floats and LOW_THREAD for the type.
 */
package fleet.tire.model

import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireIssueTypeEntity

data class TireIssueEntity(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val issueType: TireIssueTypeEntity = TireIssueTypeEntity.LOW_THREAD,
    val name: String = "",
    val description: String = "",
    val severity: ScanSeverityEntity
)
