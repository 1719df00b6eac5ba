/*
 * Reads one log file once, when the view model is created, and exposes the result as state. The
 * init coroutine reads the file on the IO dispatcher. It then either publishes the text to content
 * or sends the failure's message through emitMessage. It switches fileLoading on before the read
 * and off after it.
 */
package io.moj.mobile.android.fleet.library.logger.presentation.fileContent

import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import io.moj.mobile.android.fleet.library.logger.domain.LoggerInteractor
import app.state.Resource2 as Resource

class LoggerFileContentVM(
        coroutineContextProviderInterface: CoroutineContextProvider,
        loggerFileParams: LoggerFileParams,
        private val loggerInteractor: LoggerInteractor,
): BaseViewModel(coroutineContextProviderInterface) {
    
    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content
    
    private val _loading = MutableStateFlow(false)
    val fileLoading: StateFlow<Boolean> = _loading
    
    init {
        launchCoroutine {
            _loading.value = true
            // A success value is turned into text with toString, and a failure without a localized
            // message shows nothing.
            when (val result = withContext(Dispatchers.IO) { loggerInteractor.readFile(loggerFileParams.filePath) }) {
                is Resource.Success -> _content.value = result.value.toString()
                is Resource.Failure ->
                    result.cause.localizedMessage?.let { message -> emitMessage(message) }
            }
            _loading.value = false
        }
    }
}
