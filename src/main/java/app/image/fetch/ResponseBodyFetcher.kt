/*
 * Hands back the i member of the given value as is.
 */
package app.image.fetch

import request.RequestContext
import okhttp3.h_2

class ResponseBodyFetcher : Fetcher<h_2, Any?> {

    override fun fetch(data: h_2, requestContext: RequestContext): Any? = data.i
}
