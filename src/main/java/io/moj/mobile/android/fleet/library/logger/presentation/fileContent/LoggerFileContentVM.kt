package io.moj.mobile.android.fleet.library.logger.presentation.fileContent

import coroutine.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import logger.LoggerInteractor
import resource.Resource

class LoggerFileContentVM(
        coroutineContextProviderInterface: CoroutineContextProvider,
        loggerFileParams: LoggerFileParams,
        private val loggerInteractor: LoggerInteractor,
): BaseViewModel(coroutineContextProviderInterface) {
    
    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content
    
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    
    init {
        launchCoroutine {
            _loading.value = true
            // The file is read on the IO dispatcher so a large file does not block the main
            // thread.
            when (val result = withContext(Dispatchers.IO) { loggerInteractor.readFile(loggerFileParams.filePath) }) {
                is Resource.Success -> _content.value = result.value
                is Resource.Failure ->
                    result.throwable.localizedMessage?.let { message -> emitMessage(message) }
            }
            // Loading is cleared after success or failure alike, unless readFile throws instead of
            // returning Failure.
            _loading.value = false
        }
    }
}
