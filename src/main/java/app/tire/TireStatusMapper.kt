/*
 * Converts a tire scan status between its entity and model forms. The two status enums differ, so
 * each direction derives the status from the status, the issues and the severity together. The
 * issue list is mapped through TireIssueMapper. Location and severity are matched by value, and
 * mapFrom and mapTo delegate to toModel and toEntity. A round trip need not return the original
 * status.
 */
package app.tire

import app.util.mapping.mapAll
import app.util.mapping.mapEach
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import fleet.tire.model.CalraVioStatusEntity
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity
import io.moj.mobile.android.fleet.feature.elmetra.data.model.ScanStatusModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.ScanStatusEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import calravio.CalraVioStatusModel

class TireStatusMapper(
    private val mapper: TireIssueMapper
) : ReverseMapper<CalraVioStatusEntity, CalraVioStatusModel>, ForwardMapper<CalraVioStatusModel, CalraVioStatusEntity> {
    fun toModel(item: CalraVioStatusEntity): CalraVioStatusModel {
        // The two low-health statuses and UNKNOWN all collapse by evidence. For example,
        // LOW_HEALTH_CRITICAL with issues whose severity key gives HIGH becomes WEAR_FOUND, and
        // the same status with no issues becomes NO_WEAR.
        val scanStatus = when(item.status) {
            ScanStatusEntity.LOW_HEALTH_MEDIUM,
            ScanStatusEntity.LOW_HEALTH_CRITICAL,
            ScanStatusEntity.UNKNOWN -> {
                when {
                    item.issues.isNotEmpty() -> {
                        // With issues present but a severity other than LOW or HIGH, the result is
                        // NONE.
                        val severity = ScanSeverityModel.fromKey(item.severity.key)
                        when(severity) {
                            ScanSeverityModel.LOW,
                            ScanSeverityModel.HIGH -> ScanStatusModel.WEAR_FOUND

                            else -> ScanStatusModel.NONE
                        }
                    }
                    else -> ScanStatusModel.NO_WEAR
                }
            }
            ScanStatusEntity.SUCCEED -> ScanStatusModel.NO_WEAR
            // Any other entity status, such as FAILED_SYSTEM, maps to NONE.
            ScanStatusEntity.FAILED_NOT_A_TIRE -> ScanStatusModel.NOT_A_TIRE
            else -> ScanStatusModel.NONE
        }

        // Issues and severity are still copied even when the status chosen above ignores them.
        val issues = item.issues.mapEach(mapper)
        val location = TireLocationModel.fromEntity(item.location)
        val severity = ScanSeverityModel.fromKey(item.severity.key)

        return CalraVioStatusModel(
            labelledResult = item.labelledResult,
            status = scanStatus,
            issues = issues,
            location = location,
            severity = severity
        )
    }

    fun toEntity(item: CalraVioStatusModel): CalraVioStatusEntity {
        // NONE and WEAR_FOUND are rebuilt from the evidence. With no issues the result is SUCCEED.
        // With issues, LOW gives LOW_HEALTH_MEDIUM, HIGH gives LOW_HEALTH_CRITICAL, and anything
        // else gives UNKNOWN.
        val scanStatus = when(item.status){
            ScanStatusModel.NONE,
            ScanStatusModel.WEAR_FOUND -> {
                when {
                    item.issues.isNullOrEmpty() -> {
                        ScanStatusEntity.SUCCEED
                    }
                        else -> {
                                when(item.severity) {
                                    ScanSeverityModel.LOW -> ScanStatusEntity.LOW_HEALTH_MEDIUM
                                    ScanSeverityModel.HIGH -> ScanStatusEntity.LOW_HEALTH_CRITICAL
                                    else -> ScanStatusEntity.UNKNOWN
                                }
                        }
                }
            }
            ScanStatusModel.NO_WEAR -> ScanStatusEntity.SUCCEED
            ScanStatusModel.NOT_A_TIRE -> ScanStatusEntity.FAILED_NOT_A_TIRE
            // Without a status the severity alone decides
            null -> when(item.severity) {
                ScanSeverityModel.NONE -> ScanStatusEntity.SUCCEED
                ScanSeverityModel.LOW -> ScanStatusEntity.LOW_HEALTH_MEDIUM
                ScanSeverityModel.HIGH -> ScanStatusEntity.LOW_HEALTH_CRITICAL
                null -> ScanStatusEntity.UNKNOWN
            }
            else -> ScanStatusEntity.FAILED_SYSTEM
        }

        val labelledResult = item.labelledResult
        val issueModels = item.issues
        // A null issue list becomes an empty list, so the entity always holds a list.
        val issues = if(issueModels != null) {
            issueModels.mapAll(mapper)
        } else {
            emptyList()
        }
        val locationModel = item.location
        val location = if(locationModel != null) {
            // first throws when the model's location type matches no entity location; only a null
            // location falls back to UNKNOWN.
            TireLocationEntity.values().first {
                it.tireLocation == locationModel.type
            }
        } else {
            TireLocationEntity.UNKNOWN
        }
        val severity = ScanSeverityEntity.fromKey(item.severity?.key)

        return CalraVioStatusEntity(
            labelledResult = labelledResult,
            status = scanStatus,
            issues = issues,
            location = location,
            severity = severity
        )
    }

    /**
     * mapFrom and mapTo expose the same conversions to generic mapper helpers such as mapEach and
     * mapAll.
     */
    override fun mapFrom(item: CalraVioStatusEntity): CalraVioStatusModel {
        return toModel(item)
    }

    override fun mapTo(item: CalraVioStatusModel): CalraVioStatusEntity {
        return toEntity(item)
    }
}
