/*
 * Parcelable holder for the path of the log file shown.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileContent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoggerFileParams(val filePath: String) : Parcelable
