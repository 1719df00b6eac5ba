package io.moj.mobile.android.fleet.library.logger.domain

import android.text.Editable
import app.state.Resource2
import java.io.File
import java.io.OutputStream

/** The app's log files: list, read, delete, and export them as one zip. */
interface LoggerInteractor {
    suspend fun exportLogs(outputStream: OutputStream, deleteAfterExport: Boolean): Resource2<Unit>

    fun getFiles(): Resource2<List<File>>

    fun deleteFiles(files: List<String>): Resource2<Unit>

    fun readFile(filePath: String): Resource2<Editable>
}
