package data.pelrario.database

import com.google.gson.Gson

import androidx.room.TypeConverter

import com.google.gson.JsonSyntaxException

/**
 * Base for Room converters that parse JSON columns into type T through the injected Gson instance.
 */
abstract class GsonGenericConverter<T : Any> {
    // Malformed JSON is read as null.
    @TypeConverter
    fun fromJson(string: String): T? {
        return try {
            getKoinInstance<Gson>().fromJson(
                string,
                getType()
            )
        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught; other exceptions from parsing still propagate.
            null
        }
    }

    abstract fun getType(): Class<T>
}
