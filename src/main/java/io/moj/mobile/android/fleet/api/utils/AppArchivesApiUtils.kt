/*
 * Builds an archived attachment's URL from three parts: the image base URL that EnvironmentUrls
 * derives from the injected Context and Environment, then "/Archives/", then the id unchanged.
 */
package io.moj.mobile.android.fleet.api.utils

import android.content.Context
import attachment.AttachmentUrlProvider
import io.moj.java.sdk.Environment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.session.EnvironmentUrls

object AppArchivesApiUtils: AttachmentUrlProvider {

    override fun getUrlForAttachmentId(attachmentId: String): String {
        // Resolved from Koin on every call instead of being cached
        val context = object : KoinComponent {
            // A throwaway KoinComponent gives access to inject(), because this object does not
            // implement KoinComponent itself.
            val value: Context by inject()
        }.value
        val environment = object : KoinComponent {
            val value: Environment by inject()
        }.value
        return EnvironmentUrls.imageUrl(context, environment) + "/Archives/" + attachmentId
    }
}
