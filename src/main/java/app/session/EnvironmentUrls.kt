package app.session

import io.moj.mobile.android.fleet.R
import android.content.Context
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironmentUrls
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironments
import java.util.Locale

@JvmName("imageUrl")
fun Environment.imageUrl(context: Context?): String {
    val envPrefixDash = "${prefix}${if (prefix.isNullOrEmpty()) "" else "-"}"
    return when (this) {
        is PelrarioEnvironmentUrls -> when (val env = pelrarioEnvironment) {
            // CI takes the configured api_url_ci when set, else the "motion-us-" prefix plus the environment tag.
            PelrarioEnvironment.CI -> this.context.getString(R.string.api_url_ci).ifEmpty { String.format(Locale.US, "https://%simages.moj.io", "motion-us-" + PelrarioEnvironments.getEnvironmentTag(env)) }
            else -> if(context?.getString(R.string.imgUrl).isNullOrEmpty()) {
                // No image URL resource is available, so the URL is built from the environment
                String.format(Locale.US, "https://%simages.moj.io", prefix + PelrarioEnvironments.getEnvironmentTag(env))
            } else context?.getString(R.string.imgUrl).orEmpty()
        }
        else -> "https://" + envPrefixDash + "images.moj.io"
    }
}

val Environment.apiUrl: String
    get() {
        val envPrefixDash = "${prefix}${if (prefix.isNullOrEmpty()) "" else "-"}"
        return when (this) {
            is PelrarioEnvironmentUrls -> when (val env = pelrarioEnvironment) {
                // Same CI rule as imageUrl; every other PelrarioEnvironment joins prefix and tag directly, with no dash.
                PelrarioEnvironment.CI -> context.getString(R.string.api_url_ci).ifEmpty { String.format(Locale.US, "https://%sapi.moj.io", "motion-us-" + PelrarioEnvironments.getEnvironmentTag(env)) }
                else -> String.format(Locale.US, "https://%sapi.moj.io", prefix + PelrarioEnvironments.getEnvironmentTag(env))
            }
            else -> "https://" + envPrefixDash + "api.moj.io"
        }
    }

/** The same URLs for callers that pass the environment as an argument. */
object EnvironmentUrls {
    @JvmStatic
    fun imageUrl(context: Context?, environment: Environment): String = environment.imageUrl(context)

    @JvmStatic
    fun apiUrl(environment: Environment): String = environment.apiUrl
}
