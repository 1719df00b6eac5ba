/*
 * Lets Gson read and write LocalDateTime values as JSON strings, reading zoned timestamps and
 * writing local ones.
 */
package app.json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class LocalDateTimeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime {
        // The text must carry an offset or zone, such as a trailing Z; without one,
        // ZonedDateTime.parse throws DateTimeParseException.
        val dateTime = ZonedDateTime.parse(json.asJsonPrimitive.asString)
        // Keeps the clock time as written in the input's own offset, with no conversion to another
        // zone.
        return dateTime.toLocalDateTime()
    }

    override fun serialize(time: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Writes ISO-8601 local form with no offset.
        return JsonPrimitive(time.toString())
    }

}
