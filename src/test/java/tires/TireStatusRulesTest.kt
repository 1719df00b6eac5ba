/*
 * Checks TireStatusMapper.toEntity on hand-built scan answers. The status helper builds a
 * CalraVioStatusModel at LEFT_FRONT with the given scan status, overall severity and number of
 * LOW-severity issues, then returns the mapped entity. The cases show that issues and severity can
 * outweigh the reported status, that a null status is read from severity, and how
 * CalraVioStatus.fromEntity turns entity statuses into selector states.
 */
package tires

import app.tire.TireIssueMapper
import app.tire.TireStatusMapper
import calravio.CalraVioStatusModel
import calravio.TireIssueModel
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.ScanStatusModel
import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireLocationModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.ScanStatusEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireWearStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that turn the scan answer into the tire's status on the selector. */
class TireStatusRulesTest {
    private val mapper = TireStatusMapper(TireIssueMapper())

    /**
     * Every issue is LOW, so only the number of issues varies; for example, issues = 2 gives a
     * two-element list.
     */
    private fun status(status: ScanStatusModel?, severity: ScanSeverityModel?, issues: Int) = mapper.toEntity(
        CalraVioStatusModel("", status, List(issues) { TireIssueModel(severity = ScanSeverityModel.LOW) }, TireLocationModel.LEFT_FRONT, severity),
    )

    @Test
    fun wearWithoutIssuesCountsAsAGoodTire() {
        // HIGH severity with no issues still maps to SUCCEED; on the next line, a single LOW issue
        // with LOW severity drops the tire to medium health.
        assertEquals(ScanStatusEntity.SUCCEED, status(ScanStatusModel.WEAR_FOUND, ScanSeverityModel.HIGH, 0).status)
        assertEquals(ScanStatusEntity.LOW_HEALTH_MEDIUM, status(ScanStatusModel.WEAR_FOUND, ScanSeverityModel.LOW, 1).status)
        // A NONE status with HIGH severity and one issue becomes critical.
        assertEquals(ScanStatusEntity.LOW_HEALTH_CRITICAL, status(ScanStatusModel.NONE, ScanSeverityModel.HIGH, 1).status)
    }

    @Test
    fun aMissingStatusIsReadFromTheSeverity() {
        assertEquals(ScanStatusEntity.LOW_HEALTH_CRITICAL, status(null, ScanSeverityModel.HIGH, 0).status)
        // When both status and severity are null, the mapper falls back to UNKNOWN.
        assertEquals(ScanStatusEntity.UNKNOWN, status(null, null, 0).status)
        // FILE_MISSING maps to a system failure, whatever the severity.
        assertEquals(ScanStatusEntity.FAILED_SYSTEM, status(ScanStatusModel.FILE_MISSING, ScanSeverityModel.NONE, 0).status)
    }

    @Test
    fun locationAndSelectorStatusFollowTheEntity() {
        assertEquals(TireLocationEntity.LEFT_FRONT, status(ScanStatusModel.NO_WEAR, ScanSeverityModel.NONE, 0).location)
        // A low-health entity becomes Succeed carrying the wear level, while a not-a-tire entity
        // becomes the FailedNoTire singleton.
        assertEquals(CalraVioStatus.Succeed(TireWearStatus.LOW_HEALTH_CRITICAL), CalraVioStatus.fromEntity(ScanStatusEntity.LOW_HEALTH_CRITICAL))
        assertEquals(CalraVioStatus.FailedNoTire.instance, CalraVioStatus.fromEntity(ScanStatusEntity.FAILED_NOT_A_TIRE))
    }
}
