package api

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Starts the dashcam clip download service: one clip download, or the downloads left pending.
 */
interface DashcamDownloadServiceApi {
    /** Starts downloading the clip at [uri]; false when it could not be started. */
    suspend fun startDownload(context: Context, manager: FragmentManager, uri: String): Boolean

    /** Restarts the pending downloads; false when they could not be restarted. */
    fun restartDownloads(context: Context): Boolean
}
