package contexttag

import android.content.Context

/** Names the app to the back end: its package and version, sent as the client's User-Agent. */
object ContextTagProvider {
    fun tagFor(context: Context): String {
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        return context.packageName + "/" + (version ?: "0")
    }
}
