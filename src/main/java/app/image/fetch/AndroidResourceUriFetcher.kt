/*
 * Turns an android.resource URI that names a resource by type and name into the form that uses its
 * numeric id. Other schemes, a blank package or a path of other than two segments give null.
 */
package app.image.fetch

import android.content.ContentResolver
import android.net.Uri
import request.RequestContext

class AndroidResourceUriFetcher : Fetcher<Uri, Uri?> {

    override fun fetch(data: Uri, requestContext: RequestContext): Uri? {
        val uri = data
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        val packageName = uri.authority
        if (packageName == null || packageName.isBlank()) return null
        if (uri.pathSegments.size != 2) return null

        // Throws if no package with that name is installed.
        val resources = requestContext.context.packageManager.getResourcesForApplication(packageName)
        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val id = resources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 when not found, and check then throws IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $uri" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
    }
}
