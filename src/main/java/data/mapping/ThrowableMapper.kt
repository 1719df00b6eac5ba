package data.mapping

import W8.i_2
import app.mapper.ExceptionMapper
import app.util3.NetworkException
import app.util3.toNetworkException

/**
 * Returns null when the conversion yields no NetworkException; gson is passed through to it.
 */
class ThrowableMapper(private val gson: i_2) : ExceptionMapper<Throwable, NetworkException?> {

    override fun mapFrom(item: Throwable): NetworkException? {
        return item.toNetworkException(gson)
    }
}
