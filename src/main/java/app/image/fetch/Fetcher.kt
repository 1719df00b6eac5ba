package app.image.fetch

import request.RequestContext

/**
 * Fetchers with a nullable V return null for data they decline.
 */
interface Fetcher<T, V> {

    /**
     * Converts [data] into a [V].
     */
    fun fetch(data: T, requestContext: RequestContext): V
}
