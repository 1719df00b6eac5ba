package data.pelrario.database

import W8.i_2

import androidx.room.TypeConverter

import com.google.gson.JsonSyntaxException

/**
 * Base for Room converters that parse JSON columns into type T through the injected i_2 instance.
 */
abstract class GsonGenericConverter<T : Any> {
    // Malformed JSON is read as null.
    @TypeConverter
    fun fromJson(string: String): T? {
        return try {
            getKoinInstance<i_2>().d(
                getType(),
                string
            ) as T
        } catch (e: JsonSyntaxException) {
            // Only syntax errors are caught; other exceptions from parsing still propagate.
            null
        }
    }

    abstract fun getType(): Class<T>
}
