/*
 * Shared base for screen view models, with one-shot navigation actions, hot flows for messages,
 * alerts and pending events, and a loading state, all fed by helpers that subclasses call.
 * Throwables become titled alerts, and coroutines run in the view model's scope. Flow extensions
 * retry timeouts and unreachable-server failures, or drop unauthorized HTTP failures.
 */
package io.moj.mobile.android.fleet.base.view.viewmodel

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import coroutines.CoroutineContextProvider
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.base.util.extension.launchCoroutine
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import app.observe.SingleLiveEvent
import logging.AppLogger
import app.navigation.NavAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.resources.ResourceTextSource
import app.util3.simpleClassName
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("TooManyFunctions")
open class BaseViewModel constructor(
    coroutineContextProviderInterface: CoroutineContextProvider,
) : ViewModel(), KoinComponent {
    /**
     * Both are resolved through Koin on first access, so a matching definition must be registered
     * before either is read.
     */
    val appContext by inject<Context>()
    val preferences by inject<ResourceTextSource>()

    val mainContext = coroutineContextProviderInterface.main()
    val ioContext = coroutineContextProviderInterface.io()
    val navigationEvents = SingleLiveEvent<NavAction>()
    /**
     * No replay and no extra buffer. A value emitted with no collector is lost, and with
     * collectors, emit suspends until each has taken it.
     */
    val messageEvents = MutableSharedFlow<String>()
    val alertEvents = MutableSharedFlow<Triple<String, String, String>>()

    val pendingEvents = MutableSharedFlow<Any>()

    val loading = MutableStateFlow(false)

    suspend fun emitMessage(message: String) {
        messageEvents.emit(message)
    }

    suspend fun emitAlert(
        title: String,
        message: String,
        closeText: String,
    ) = alertEvents.emit(Triple(title, message, closeText))

    suspend fun setLoading(isLoading: Boolean) = loading.emit(isLoading)

    suspend fun showErrorMessage(
        title: String,
        message: String,
    ) = emitAlert(title, message, appContext.getString(R.string.close))

    /**
     * Maps the throwable to a title and message, then shows them as an alert whose close label
     * comes from string resources.
     */
    suspend fun handleThrowable(throwable: Throwable) {
        val (title, message) = ErrorMessages.getErrorTitleAndMessage(appContext, throwable)
        showErrorMessage(title, message)
    }

    fun navigate(
        navDirection: NavDirections,
        extras: FragmentNavigator.Extras? = null,
    ) {
        navigationEvents.postValue(NavAction.To(navDirection, extras, true))
    }

    fun navigateBack() {
        navigationEvents.postValue(NavAction.Back(true, null, false))
    }

    fun sendFragmentResult(
        requestKey: String,
        result: Bundle?,
    ) {
        // A null result is sent as Bundle.EMPTY, so the receiver always gets a non-null bundle.
        navigationEvents.postValue(NavAction.BackWithResult(requestKey, result ?: Bundle.EMPTY, true))
    }

    /**
     * Returns the Job so the caller can cancel or join it. launchCoroutine below goes through the
     * scope extension instead and returns nothing.
     */
    fun launchScoped(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, start, block)

    fun launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        viewModelScope.launchCoroutine(context, start, block = block)
    }

    /**
     * Repeats the upstream flow after [retryDelayMillis] whenever a timed out or server unreachable
     * network exception is thrown. Any other exception is passed on.
     */
    fun <T> Flow<T>.retryClientNetworkExceptions(retryDelayMillis: Long): Flow<T> {
        // Only timeouts and unreachable-server errors are swapped for the marker object, which the
        // retry below treats as its only retry signal. Every other failure is rethrown and ends
        // the flow. Example: with 2000 ms, a timeout logs a warning, waits 2000 ms, then collects
        // upstream again, with no practical limit on attempts.
        return this.catch { cause ->
            if (cause is NetworkException && cause.run { this is NetworkException.TimedOutException || this is NetworkException.ServerUnreachableException }
            ) {
                AppLogger.warn(this.simpleClassName, "retried client network exception", cause)
                throw RetryFlowClientNetworkException
            } else {
                throw cause
            }
        }.retry(retries = Long.MAX_VALUE) { cause
            ->
            (cause == RetryFlowClientNetworkException).also {
                if (it) delay(retryDelayMillis)
            }
        }
    }

    /**
     * One shared instance, so the retry predicate can match it by equality.
     */
    object RetryFlowClientNetworkException : Exception("RetryFlowClientNetworkException")

    companion object {
        /**
         * HTTP call failures flagged isUnauthorized complete the flow quietly, with nothing
         * emitted for them. Any other exception is rethrown.
         */
        fun <T> Flow<T>.ignoreUnAuthExceptions(): Flow<T> =
            catch { e ->
                if (e is NetworkException.HttpCallException && e.isUnauthorized) {
                    // Ignore exception
                } else {
                    throw e
                }
            }

        /**
         * Network errors other than timeout or unreachable server are only logged. Those two, and
         * every non-network throwable, are rethrown to the caller.
         */
        fun BaseViewModel.handleError(
            throwable: Throwable,
            reAuthenticationFailure: Any?,
        ) {
            if (throwable is NetworkException &&
                throwable !is NetworkException.TimedOutException &&
                throwable !is NetworkException.ServerUnreachableException
            ) {
                // handled Network Error Response.
                AppLogger.warn(throwable.simpleClassName, "handled response error", throwable)
            } else {
                throw throwable
            }
        }
    }
}
