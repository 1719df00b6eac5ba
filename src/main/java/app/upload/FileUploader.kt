package app.upload

import app.state.ErrorResult
import java.io.File

/**
 * Sends a file to a URL with the given HTTP method and reports the outcome as an ErrorResult.
 */
interface FileUploader {
    suspend fun upload(url: String, method: String, file: File): ErrorResult
}
