package config

import io.moj.mobile.android.fleet.App
import java.io.File

/** Where the app keeps its own files on the device. */
object AppPaths {
    /** Folder of the debug log files, inside the app's private files. */
    val logDirPath: String
        get() = File(App.instance.filesDir, "logs").absolutePath
}
