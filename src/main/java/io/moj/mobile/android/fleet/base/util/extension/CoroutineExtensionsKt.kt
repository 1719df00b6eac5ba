/*
 * Adapts OkHttp calls, shared flows and Android lifecycle scopes to coroutines. Call.await
 * suspends until the call, enqueued through Firebase Performance's OkHttp wrapper, resumes the
 * continuation through ResponseContinuation. The collect helpers launch one collection in the
 * lifecycle scope that is held back while the lifecycle is below the named state. Each
 * LifecycleOwner overload delegates to its scope overload. Every launchCoroutine overload ends in
 * the four-argument form, which hands scope, context and start to CoroutineUtils.launch.
 */
package io.moj.mobile.android.fleet.base.util.extension

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import utils.CoroutineUtils
import app.helpers.ResponseContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Call
import okhttp3.Response

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        FirebasePerfOkHttpClient.enqueue(this, ResponseContinuation(continuation))
        // Cancelling the suspended coroutine also cancels the OkHttp call, so the request does not
        // outlive its caller.
        continuation.invokeOnCancellation { cancel() }
    }
}

suspend fun MutableSharedFlow<Unit>.emitUnit() {
    // With no subscribers and no replay the Unit is dropped at once; with a full buffer this
    // suspends.
    emit(Unit)
}

fun <T> Flow<T>.collectWhenCreated(
    lifecycleScope: LifecycleCoroutineScope,
    block: suspend (T) -> Unit
) {
    // Each call starts a separate collector, and the job ends when the lifecycle is destroyed.
    lifecycleScope.launchWhenCreated {
        collect {
            block(it)
        }
    }
}

fun <T> Flow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit) {
    collectWhenCreated(lifecycleOwner.lifecycleScope, block)
}

fun <T> Flow<T>.collectWhenResumed(
    lifecycleScope: LifecycleCoroutineScope,
    block: suspend (T) -> Unit
) {
    // Collection is paused, not cancelled, between pause and resume, so one collector spans many
    // resumes.
    lifecycleScope.launchWhenResumed {
        collect {
            block(it)
        }
    }
}

fun <T> Flow<T>.collectWhenResumed(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit) {
    collectWhenResumed(lifecycleOwner.lifecycleScope, block)
}

fun <T> Flow<T>.collectWhenStarted(
    lifecycleScope: LifecycleCoroutineScope,
    block: suspend (T) -> Unit
) {
    lifecycleScope.launchWhenStarted {
        collect {
            block(it)
        }
    }
}

fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit) {
    collectWhenStarted(lifecycleOwner.lifecycleScope, block)
}

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
) {
    CoroutineUtils.launch(this, context, start, block)
}

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // DEFAULT schedules the block for execution at once.
    launchCoroutine(context, CoroutineStart.DEFAULT, block)
}

fun launchCoroutine(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // GlobalScope ties the coroutine to no lifecycle or parent, unless context carries a Job.
    GlobalScope.launchCoroutine(context, CoroutineStart.DEFAULT, block)
}

/** Offers [element], null included (an unset preference), to the channel without suspending; a closed channel sends nothing. */
@Suppress("UNCHECKED_CAST")
fun <E> SendChannel<E>.trySendSafely(element: E?) {
    trySend(element as E)
}
