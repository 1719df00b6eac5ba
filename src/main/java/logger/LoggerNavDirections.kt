package logger

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.logger.presentation.fileContent.LoggerFileParams

/** From the log file list to one file's content, with the "params" LoggerFileContentFragmentArgs reads. */
data class LoggerNavDirections(val params: LoggerFileParams, val flags: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_loggerFileTree_to_loggerFileContent

    override val arguments: Bundle get() = bundleOf("params" to params)
}
