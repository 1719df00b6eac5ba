package app.util

/**
 * Build constants of the app (the values a Gradle build puts in BuildConfig).
 */
object BuildInfo {
    const val VERSION_CODE = 1

    @JvmStatic
    fun versionCode(): Int = VERSION_CODE
}
