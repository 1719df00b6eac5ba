/*
 * A nested singleton exposes versionCode, calling BuildInfo.versionCode() anew on every read.
 */
package app.version

import app.util.BuildInfo

object AppVersion {

    object AppVersionProvider {

        val versionCode: Int
            get() = BuildInfo.versionCode()
    }
}
