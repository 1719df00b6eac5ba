package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Shares this flow in [scope] as a StateFlow that holds [initialValue] until the first emission. */
fun <T> Flow<T>.toStateFlow(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T,
): StateFlow<T> = stateIn(scope, started, initialValue)
