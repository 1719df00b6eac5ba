package data.mapping

import com.google.gson.Gson
import app.error.ExceptionMapper
import app.util3.toNetworkException

/**
 * Maps a failure to its NetworkException form; gson reads the error body of an HTTP failure.
 */
class ThrowableMapper(private val gson: Gson) : ExceptionMapper {

    override fun mapFrom(item: Throwable): Throwable {
        return item.toNetworkException(gson)
    }
}
