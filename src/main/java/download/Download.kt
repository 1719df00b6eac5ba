package download

import java.io.File

/** One file download the download manager tracks: its id, the URI it is fetched from and its state. */
data class Download(val id: String, val uriString: String, val state: DownloadState) {

    sealed class DownloadState {
        /** Known from storage but not queued in this run. */
        object NotStartedState : DownloadState()
        object QueuedState : DownloadState()
        data class DownloadingState(val progress: Int) : DownloadState()
        data class CompletedState(val file: File) : DownloadState()
        /** 1 = reading or connection error, 2 = no storage space, 3 = no internet. */
        data class FailedState(val errorCode: Int) : DownloadState()
        object StoppedState : DownloadState()
    }
}
