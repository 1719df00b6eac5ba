/*
 * Maps a Uri with the file scheme or no scheme to a File, and returns null for any other scheme or
 * when the path checks fail.
 */
package app.image.fetch

import android.net.Uri
import request.RequestContext
import java.io.File
import util.UriUtils

class FileUriFetcher : Fetcher<Uri, File?> {

    override fun fetch(data: Uri, requestContext: RequestContext): File? {
        val uri = data
        if (UriUtils.isNonFileUri(uri)) return null

        // Filter out Uris that are not valid file paths.
        return when (uri.scheme) {
            null, "file" -> {
                val segments = uri.path.orEmpty()
                // A Uri that fails either check gives null.
                if (!kotlin.text.c_2.N(segments, '/') || kotlin.collections.e_2.M(uri.pathSegments) == null) {
                    null
                } else if (uri.scheme == "file") {
                    uri.path?.let(::File)
                } else {
                    // Without a scheme the whole string is the path.
                    File(uri.toString())
                }
            }
            else -> null
        }
    }
}
