/*
 * Builds the scan display model from a stored history record. It resolves an image URL or falls
 * back to a placeholder, and formats the creation time in the device zone. It also converts each
 * issue's box and severity and joins the author's first and last name.
 */
package app.tire.mapper

import android.content.Context
import app.datetime.DateFormatter
import app.resources.ResourceTextSource
import app.session.EnvironmentUrls
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity
import fleet.tire.model.CalraVioHistoryEntity
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireIssue
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioData
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import logging.AppLogger
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class CalraVioMapper(
    val context: Context,
    val resourceManager: ResourceTextSource,
    val environment: Environment
) : ForwardMapper<CalraVioHistoryEntity, CalraVio>,
    ReverseMapper<CalraVio, CalraVioHistoryEntity> {

    override fun mapFrom(item: CalraVio): CalraVioHistoryEntity {
        TODO("Not yet implemented")
    }

    override fun mapTo(item: CalraVioHistoryEntity): CalraVio {
        // With no image id the URL is null; otherwise it is the environment's image base plus
        // "/Images/" plus the id, so id abc gives base/Images/abc.
        val imageUrl = item.imageId?.let {
            val baseUrl = EnvironmentUrls.imageUrl(context, environment)
            baseUrl + "/Images/" + it
        }
        // The bundled truck placeholder is used whenever no URL was built.
        val image = when {
            imageUrl != null -> ImageVO.Url(imageUrl)
            else -> ImageVO.Resource(R.drawable.image_truck_placeholder)
        }
        // Day and month are zero-padded, with a 12-hour clock and an AM/PM marker.
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a")
        // A null input stays null and an empty one stays empty. Any other text must be an ISO-8601
        // UTC instant.
        val createdOnText: String? = item.createdOn?.let {
            if (it.isEmpty()) {
                ""
            } else {
                try {
                    val instant = Instant.parse(it)
                    // Shown in the device's default zone, so the same record reads differently on
                    // devices set to different zones.
                    val zoneId = ZoneId.systemDefault()
                    val localDateTime = ZonedDateTime.ofInstant(instant, zoneId).toLocalDateTime()
                    formatter.format(localDateTime)
                } catch (e: DateTimeParseException) {
                    // The warning is logged under DateFormatter's simple class name, not this
                    // class.
                    AppLogger.logWarning(
                        DateFormatter.simpleClassName(),
                        e.message ?: "",
                        null
                    )
                    // A bad timestamp yields the localized unknown text, so the rest of the record
                    // still maps.
                    resourceManager.getString(R.string.common_unknown)
                }
            }
        }
        val calraVio = item.calraVioEntity
        val status = CalraVioStatus.fromEntity(calraVio.status)
        val issues = calraVio.issues.map {
            // With no else branch, a new ScanSeverityEntity value stops this from compiling until
            // it gets a case.
            val severity = when (it.severity) {
                ScanSeverityEntity.NONE -> ScanSeverity.NONE
                ScanSeverityEntity.LOW -> ScanSeverity.LOW
                ScanSeverityEntity.HIGH -> ScanSeverity.HIGH
                ScanSeverityEntity.UNKNOWN -> ScanSeverity.UNKNOWN
            }
            // Position and size are copied unchanged.
            TireIssue(it.x, it.y, it.width, it.height, it.name, it.description, severity)
        }
        val data = CalraVioData(status, issues)
        // The author is the first and last name joined by a single space.
        val author = item.firstName + " " + item.lastName
        return CalraVio(item.id, image, createdOnText, data, author)
    }
}
