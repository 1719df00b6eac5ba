package utils

import android.app.Application
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import kotlin.coroutines.CoroutineContext

/**
 * Small coroutine and Koin helpers shared by the modules and services.
 */
object CoroutineUtils {

    /** Logs what a coroutine of a service scope throws, so the scope keeps running. */
    @JvmStatic
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("CoroutineUtils", "Uncaught coroutine error", throwable)
    }

    @JvmStatic
    fun androidContext(scope: Scope): Context = scope.androidContext()

    @JvmStatic
    fun getContext(scope: Scope): Context = scope.androidContext()

    @JvmStatic
    fun getApplication(scope: Scope): Application = scope.androidApplication()

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, start, block)

    /** Waits for the first value of the flow, which starts its work, and drops the value. */
    suspend fun trigger(flow: Flow<*>) {
        flow.firstOrNull()
    }
}
