package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs [block] in this context and returns its result. */
suspend fun <T> CoroutineContext.withContextSafe(block: suspend CoroutineScope.() -> T): T =
    withContext(this, block)
