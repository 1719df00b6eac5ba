/*
 * Backs a screen that lists log files, deletes chosen ones and exports them to a document the user
 * picks. On creation it loads the files on the IO dispatcher into a nullable state flow that
 * observers see only once it is filled. Deletion and clean-up export change that list only after
 * the interactor reports success, then ask the bootstrapper to refresh its debug state. A separate
 * flag shows whether an export is running.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileTree

import android.content.ContentResolver
import android.net.Uri
import debug.mode.LoggerFeatureBootstrapper
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.library.logger.domain.LoggerInteractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import model.LoggerFileItem
import app.state.Resource2

class LoggerFileTreeVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val loggerInteractor: LoggerInteractor,
    private val loggerFeatureBootstrapper: LoggerFeatureBootstrapper
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Stays null until a load succeeds, so nonNullFileList emits nothing rather than a misleading
     * empty list; after a failed load it never emits.
     */
    private val fileList = MutableStateFlow<List<LoggerFileItem>?>(null)
    val nonNullFileList: Flow<List<LoggerFileItem>> = fileList.filterNotNull()

    private var exportJob: Job? = null

    private val isExporting = MutableStateFlow(false)
    val exportingStatus: StateFlow<Boolean> = isExporting

    init {
        launchCoroutine {
            val files = withContext(Dispatchers.IO) {
                loggerInteractor.getFiles()
            }
            when(files){
                is Resource2.Success -> {
                    // The absolute path is kept because deleteFiles later hands exactly these
                    // paths to the interactor.
                    fileList.value = files.value.map {
                        LoggerFileItem(
                            it.name,
                            it.absolutePath
                        )
                    }
                }
                is Resource2.Failure -> {
                    // A failure without a localized message is dropped silently, unlike the
                    // fallback used for delete and export.
                    files.cause.localizedMessage?.let { emitMessage(it) }
                }
            }
        }
    }

    fun deleteFiles(fileToBeDelete: List<LoggerFileItem>) = launchCoroutine {
        val result = withContext(Dispatchers.IO) {
            loggerInteractor.deleteFiles(fileToBeDelete.map { it.absolutePath })
        }
        when (result) {
            is Resource2.Success -> {
                // Drops every loaded item equal to one that was passed in; if the list was still
                // null it becomes empty.
                fileList.value = fileList.value.orEmpty().filter { it !in fileToBeDelete }
                loggerFeatureBootstrapper.refreshDebugState()
            }

            is Resource2.Failure -> {
                // Falls back from the localized message to the raw message, then to a fixed text,
                // so a message is always shown.
                emitMessage(result.cause.localizedMessage ?: result.cause.message ?: "Unknown error")
            }
        }
    }

    fun exportFiles(isCleanUp: Boolean, contentResolver: ContentResolver, selectedPath: Uri) {
        exportJob = launchScoped {
            isExporting.value = true
            val result = withContext(Dispatchers.IO) {
                // A document that cannot be opened is reported as a failure instead of crashing.
                runCatching { contentResolver.openOutputStream(selectedPath)!! }.fold(
                    { outputStream -> loggerInteractor.exportLogs(outputStream, isCleanUp) },
                    { Resource2.Failure(it) }
                )
            }
            when (result) {
                is Resource2.Success -> {
                    // Only a clean-up export clears the list and reports success; a plain export
                    // finishes silently and leaves the list unchanged.
                    if (isCleanUp) {
                        fileList.value = emptyList()
                        loggerFeatureBootstrapper.refreshDebugState()
                        emitMessage("Export done successfully")
                    }
                }

                is Resource2.Failure -> {
                    emitMessage(result.cause.localizedMessage ?: result.cause.message ?: "Unknown error")
                }
            }
            // Only reached when the export completes without throwing; the completion handler below
            // also resets the flag if the job is cancelled.
            isExporting.value = false
        }
        // Clears the reference and the exporting flag once the job ends, whether it completed,
        // failed or was cancelled.
        exportJob?.invokeOnCompletion {
            isExporting.value = false
            exportJob = null
        }
    }
}
