/*
 * Turns a resource id into an android.resource URI under this app's package, or null if the id is
 * unknown.
 */
package app.image.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import request.RequestContext

class ResourceIdFetcher : Fetcher<Int, Uri?> {

    override fun fetch(data: Int, requestContext: RequestContext): Uri? {
        val context = requestContext.context

        // Check the resource id exists.
        val resources = context.resources
        val resId = data
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, which the catch
            // also turns into null.
            if (resources.getResourceEntryName(resId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }

        // Create and return a uri to represent the resource.
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
    }
}
