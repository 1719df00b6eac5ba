/*
 * Parses the string into a Uri; Uri.parse does not validate its input.
 */
package app.image.fetch

import android.net.Uri
import request.RequestContext

class StringUriFetcher : Fetcher<String, Uri> {

    override fun fetch(data: String, requestContext: RequestContext): Uri {
        return Uri.parse(data)
    }
}
