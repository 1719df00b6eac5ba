/*
 * Runs as an Android service that downloads clips through the shared DownloadManager and copies
 * each finished file into the device's video collection in MediaStore. Commands arrive as
 * Parcelable intent extras, sent by the companion's start methods or by the notification's stop
 * action, and onStartCommand turns them into DownloadManager calls. The service listens to the
 * manager, and each completed download starts a copy coroutine tracked in the jobs map. onCreate
 * must run before any command, because it creates the coroutine scope that commands and copies
 * launch into. After each command, state change and finished copy, stopServiceIfIdle decides
 * whether the service can end.
 */
package io.moj.mobile.android.fleet.feature.calverel.service

import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import api.DashcamDownloadServiceApi
import app.navigation.BaseAppService
import download.Download
import download.Download.DownloadState
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.permission.PermissionManager
import io.moj.mobile.android.fleet.feature.permission.PermissionResult
import io.moj.mobile.android.fleet.library.downloadManager.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.AppLogger
import notifier.NotificationPoster
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import org.koin.android.ext.android.inject
import app.util3.simpleClassName
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * A background service that handles the file downloads from camera.
 * For now it's dedicated to calverel video clips only.
 */
class CalverelDownloadService : BaseAppService(), DownloadManager.DownloadListener {

    /**
     * Resolved lazily through Koin on first use, so the first use is in onCreate, when the service
     * registers itself as a listener.
     */
    private val downloadManager: DownloadManager by inject()

    private val notificationFactory: NotificationPoster by inject()

    /**
     * Maps a download id to the coroutine copying that download's file into MediaStore. It is
     * concurrent because entries are removed from job completion handlers, off the main thread.
     */
    private val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    /**
     * Created in onCreate on the IO dispatcher and cancelled in onDestroy, which also cancels any
     * copy still running.
     */
    private lateinit var coroutineScope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Registering here means every state change of every download in the manager reaches
     * onDownloadChanged while the service lives, not only calverel ones.
     */
    override fun onCreate() {
        super.onCreate()
        coroutineScope = CoroutineScope(Dispatchers.IO)
        downloadManager.listeners.add(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before cancelling the scope stops new copy jobs from being launched into a
        // cancelled scope.
        downloadManager.listeners.remove(this)
        coroutineScope.cancel()
    }

    /**
     * The non-null assertion throws if an intent arrives without a command extra. A null intent is
     * skipped entirely.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val command = intent.getParcelableExtra<Command>(EXTRA_COMMAND)!!
            when (command) {
                is Command.StartDownload -> {
                    // A service started with startForegroundService must call startForeground soon
                    // after, so the notification is shown before any other work.
                    showForegroundNotification()
                    // The id is the prefix plus the uri, for example "calverel_" plus "clip.mp4"
                    // gives "calverel_clip.mp4". The same uri therefore always gives the same id.
                    downloadManager.addDownload("${DOWNLOAD_ID_PREFIX}${command.uri}", command.uri)
                    coroutineScope.launch {
                        // The idle check runs one second later. If nothing is queued, downloading
                        // or being copied by then, the service stops.
                        delay(1000)
                        stopServiceIfIdle()
                    }
                }

                is Command.Stop -> {
                    // Stop is sent from the notification action; it halts every calverel download
                    // and ends the service even while a copy job runs.
                    val calverelDownloads = calverelDownloads.map(Download::id)
                    downloadManager.stopDownload(*calverelDownloads.toTypedArray())
                    stopSelf()
                }

                is Command.Restart -> {
                    showForegroundNotification()
                    // Only downloads whose id contains "calverel" are resumed or stopped here.
                    val calverelDownloads = calverelDownloads.map(Download::id)
                    if (calverelDownloads.isNotEmpty()) {
                        calverelDownloads.forEach { id ->
                            downloadManager.resumeDownload(id)
                        }
                    } else {
                        stopServiceIfIdle()
                    }
                }
            }
        }

        // After the system kills the service, it is not recreated. Downloads left unfinished are
        // picked up only when restartDownloads is called.
        return START_NOT_STICKY
    }

    override fun onDownloadChanged(download: Download) {
        val state = download.state
        val id = download.id
        when (state) {
            is DownloadState.CompletedState -> {
                val job = jobs[id]
                // A missing or finished job lets a new copy start. A repeated completed
                // notification for the same id is ignored while its copy is still active.
                if (job == null || !job.isActive) {
                    val file = state.file
                    val newJob = coroutineScope.launch {
                        val resolver: ContentResolver = contentResolver
                        // On Q and later the primary external volume is named explicitly. Older
                        // versions use the fixed external content uri.
                        val collection: Uri =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                        val contentValues = ContentValues().apply {
                            // A file named clip01.mp4 becomes the display name "Force_clip01".
                            // MediaStore supplies the extension from the MIME type.
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "Force_${file.nameWithoutExtension}")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // While IS_PENDING is 1, the new entry stays hidden from other
                                // apps until it is set back to 0 after the copy.
                                put(MediaStore.Images.Media.IS_PENDING, 1)
                            }
                            put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4")
                            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                        }

                        // The file is opened before the entry is made: when it is already gone (an
                        // earlier copy of the same download removed it) or insert returns null, the
                        // copy is skipped and the download is not removed.
                        val input: BufferedSource = try {
                            FileInputStream(file).source().buffer()
                        } catch (e: FileNotFoundException) {
                            return@launch
                        }
                        val videoUri = resolver.insert(collection, contentValues)
                        if (videoUri == null) {
                            input.close()
                            return@launch
                        }
                        // If no descriptor is returned, the copy block is skipped and the steps
                        // after it still run.
                        resolver.openFileDescriptor(videoUri, "w", null)?.use {
                            val output: BufferedSink = FileOutputStream(it.fileDescriptor).sink().buffer()
                            // Reads go straight into the sink's own buffer, so the data is not
                            // copied through an extra intermediate buffer.
                            val buffer: Buffer = output.buffer
                            try {
                                var readCount = 0L
                                // Each pass reads up to 2048 bytes and writes out every full
                                // segment. At end of file, read returns -1 and the loop ends.
                                while (readCount != -1L) {
                                    readCount = input.read(buffer, (1024 * 2).toLong())
                                    output.emitCompleteSegments()
                                }
                                // Writes the last partial segment, which emitCompleteSegments
                                // leaves in the buffer.
                                output.flush()
                            } catch (e: IOException) {
                                AppLogger.DEFAULT.error(
                                    this@CalverelDownloadService.simpleClassName(),
                                    "Exception happened while moving file to the gallery",
                                    e,
                                )
                                // Removes the half-written entry. Returning here also skips
                                // removeDownload, so the downloaded file stays registered with the
                                // manager.
                                resolver.delete(videoUri, null, null)
                                return@launch
                            } finally {
                                // Runs on success, on the IOException return and on any other
                                // exception, so the source, the sink and the descriptor are always
                                // closed.
                                output.close()
                                input.close()
                                it.close()
                            }
                        }

                        // Q and later publish the entry by clearing IS_PENDING. Older versions ask
                        // the media scanner to index the uri instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)

                            resolver.update(videoUri, contentValues, null, null)
                        } else {
                            sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    videoUri,
                                ),
                            )
                        }

                        // Only reached after a copy that raised no IOException, and it clears the
                        // download from the manager's list.
                        downloadManager.removeDownload(download.id)
                    }
                    // Runs whether the job finishes, returns early, fails or is cancelled. It
                    // frees the id for a later copy and re-checks whether the service can stop.
                    newJob.invokeOnCompletion {
                        jobs.remove(download.id)
                        stopServiceIfIdle()
                    }
                    jobs[id] = newJob
                }
            }

            is DownloadState.FailedState -> {
                // Codes 2 and 3 drop the download, and code 1 keeps it for a later retry. Any
                // other code only logs nothing and falls through to the idle check.
                when (state.errorCode) {
                    2,
                    3,
                    -> {
                        AppLogger.DEFAULT.warn(
                            this.simpleClassName(),
                            "Calverel clip download was failed because of: ${state.errorCode}",
                            null,
                        )
                        downloadManager.removeDownload(id)
                    }

                    // do not remove downloads that got error during reading the file
                    1 -> {
                        AppLogger.DEFAULT.warn(
                            this.simpleClassName(),
                            "Calverel clip download was failed because of the reading error, most likely it's connection issue, download was not removed to try again next time",
                            null,
                        )
                    }
                }
                stopServiceIfIdle()
            }

            else -> {
                stopServiceIfIdle()
            }
        }
    }

    // Calverel downloads are identified by the "calverel" part of their id
    private val Download.isCalverel: Boolean
        get() = id.contains("calverel")

    /**
     * Built fresh on each access from the manager's current list, holding only downloads whose id
     * passes isCalverel.
     */
    private val calverelDownloads: ArrayList<Download>
        get() = downloadManager
            .getDownloadList().filterTo(
                arrayListOf(),
            ) { it.isCalverel }

    /**
     * The notification's action is a PendingIntent back to this service carrying Command.Stop.
     * Tapping it therefore arrives in onStartCommand as a Stop command.
     */
    private fun showForegroundNotification() {
        startForeground(
            NOTIFICATION_ID,
            notificationFactory.buildNotification(
                this,
                getString(R.string.app__calverel_video_clip_downloading_service_title),
                getString(R.string.app__calverel_video_clip_downloading_service_body),
                PendingIntent.getService(
                    this,
                    NOTIFICATION_ID,
                    Intent(this, CalverelDownloadService::class.java).apply {
                        putExtra(EXTRA_COMMAND, Command.Stop)
                    },
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            ),
        )
    }

    private fun stopServiceIfIdle() {
        // Any queued or downloading item keeps the service alive, not only calverel ones.
        val hasActiveDownloads = downloadManager.getDownloadList().any { download ->
            download.state is DownloadState.QueuedState || download.state is DownloadState.DownloadingState
        }
        // A finished job that has not yet been removed from the map does not count, because only
        // active jobs keep the service alive.
        val hasJobRunning = jobs.any { (_, job) -> job.isActive }
        if (!hasJobRunning && !hasActiveDownloads) {
            stopSelf()
        }
    }

    /**
     * Commands are Parcelable so that they can travel as intent extras, including inside the
     * notification's PendingIntent.
     */
    sealed class Command : Parcelable {
        @Parcelize
        data class StartDownload(val uri: String) : Command()

        @Parcelize
        object Restart : Command()

        @Parcelize
        object Stop : Command()
    }

    /**
     * Callers reach the service through these companion methods without holding an instance.
     */
    companion object : DashcamDownloadServiceApi {

        private const val EXTRA_COMMAND = "extra_command"
        /**
         * Used both as the foreground notification id and as the request code of the stop
         * PendingIntent.
         */
        private const val NOTIFICATION_ID = 1400001
        /**
         * Gives every calverel download id the "calverel" part that isCalverel looks for.
         */
        private const val DOWNLOAD_ID_PREFIX = "calverel_"

        /**
         * Suspends because, below Q, startService may wait for the user to answer a permission
         * request.
         */
        override suspend fun startDownload(context: Context, manager: FragmentManager, uri: String): Boolean {
            val command = Command.StartDownload(uri)
            return startService(context, manager, command)
        }

        /**
         * Unlike startDownload, this only checks storage permissions and never asks for them.
         * Below Q it returns false if either is missing, and on Q and later no check is made.
         */
        override fun restartDownloads(context: Context): Boolean {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                null
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

            permissions?.let {
                val permissionChecks = permissions.map {
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                }
                if (permissionChecks.contains(false)) {
                    return false
                }
            }

            val intent = Intent(context, CalverelDownloadService::class.java).apply {
                putExtra(EXTRA_COMMAND, Command.Restart)
            }
            // Android O and later require startForegroundService for starting a service from the
            // background. onStartCommand then calls startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            return true
        }

        /**
         * Below Q, storage permissions are requested through the given FragmentManager. Any result
         * other than AllGranted returns false, and the service is not started.
         */
        private suspend fun startService(context: Context, manager: FragmentManager, command: Command): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )

                PermissionManager.requestPermissions(
                    fManager = manager,
                    immediate = true,
                    permissions = *permissions,
                ).let { result ->
                    if (result !is PermissionResult.AllGranted) {
                        return false
                    }
                }
            }

            // Start the foreground service
            val intent = Intent(context, CalverelDownloadService::class.java).apply {
                putExtra(EXTRA_COMMAND, command)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

            return true
        }
    }
}
