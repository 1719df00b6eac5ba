/*
 * Lists, reads, deletes and zips the plain files in the app's log directory, wrapping each
 * operation in runCatching so failures come back as a Resource2 mapped by the injected
 * ExceptionMapper. exportLogs builds on getFiles: it lists the files first, streams each one into
 * its own zip entry through a shared buffer, and deletes them only after the zip stream has closed
 * without error.
 */
package io.moj.mobile.android.fleet.library.logger.domain

import android.text.Editable
import android.text.SpannableStringBuilder
import app.error.ExceptionMapper
import config.AppPaths
import app.result2.getOrThrow
import app.result2.toResult
import app.state.Resource2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class DefaultLoggerInteractor(private val exceptionMapper: ExceptionMapper) :
    LoggerInteractor {

    override suspend fun exportLogs(
        outputStream: OutputStream,
        deleteAfterExport: Boolean
    ): Resource2<Unit> {

        return runCatching {

            // getOrThrow rethrows a listing failure so runCatching reports it before any zip
            // stream is created.
            val filesToZip = getFiles().getOrThrow()
            val dest: OutputStream = outputStream.buffered(BUFFER)
            // Closing the zip stream finishes the archive and also closes the caller's
            // outputStream.
            ZipOutputStream(dest).use { out ->

                val data = ByteArray(BUFFER)
                filesToZip.forEach {

                    FileInputStream(it).buffered(BUFFER).use { origin ->

                        out.putNextEntry(ZipEntry(it.name))
                        var count: Int
                        do {
                            // read returns -1 at end of file; for example, a 5000-byte file is
                            // copied as 2048, 2048, then 904 bytes.
                            count = origin.read(data, 0, BUFFER)
                            if (count != -1) {
                                out.write(data, 0, count)
                            }
                        } while (count != -1)
                    }
                }
            }

            if (deleteAfterExport) {
                filesToZip.forEach { it.delete() }
            }
        }.toResult(exceptionMapper)
    }

    override fun getFiles(): Resource2<List<File>> {
        return kotlin.runCatching {
            val logDirectoryFiles = File(AppPaths.logDirPath).listFiles().orEmpty()
            // listFiles returns null when the path is not a readable directory, and orEmpty turns
            // that into an empty list; subdirectories are skipped, not searched.
            logDirectoryFiles.filter { !it.isDirectory }
        }.toResult(exceptionMapper)
    }

    override fun deleteFiles(files: List<String>): Resource2<Unit> {
        return kotlin.runCatching {
            files.forEach { path ->
                val file = File(path)
                file.delete()
            }
        }.toResult(exceptionMapper)
    }

    override fun readFile(filePath: String): Resource2<Editable> {
        return kotlin.runCatching {
            // The reader is closed when reading ends, including on failure.
            val log = SpannableStringBuilder()
            BufferedReader(FileReader(File(filePath))).use { reader ->
                var line: String?
                do {
                    // readLine strips line terminators, so each line gets a single newline,
                    // leaving a trailing newline after the last one.
                    line = reader.readLine()
                    line?.let {
                        log.append(it)
                        log.append('\n')
                    }
                } while (line != null)
            }
            log
        }.toResult(exceptionMapper)
    }

    companion object {
        private const val BUFFER = 2048
    }
}
