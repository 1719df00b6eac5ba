package app.json.adapter

import W8.m_2
import W8.n_2
import W8.q_2
import W8.r_2
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class LocalDateTimeAdapter : r_2<LocalDateTime>, m_2<LocalDateTime> {
    override fun a(json: n_2): LocalDateTime {
        // Requires an offset or zone in the JSON text; the zone is then dropped, keeping the local
        // wall-clock time.
        val dateTime = ZonedDateTime.parse(json.g().h())
        return dateTime.toLocalDateTime()
    }

    override fun b(time: LocalDateTime?): q_2 {
        // A null time is written as the string "null", not a JSON null.
        return q_2(time.toString())
    }

}
