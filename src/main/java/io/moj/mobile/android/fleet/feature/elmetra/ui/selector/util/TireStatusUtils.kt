/*
 * Helpers that turn tire scan results into statuses and merge them into one title state for the
 * tire selector. Each outcome of a scan list maps to a CalraVioStatus. A list of such status flows
 * is then combined, so every new value from any flow recomputes whether the title shows
 * Processing, NoScans or HaveScans.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util

import androidx.lifecycle.LiveData
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorTitleStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import app.outcome.Outcome

import app.observe.SingleLiveEvent

// Forwards every value emitted by [data] into [mediator].
fun <T> combine(data: LiveData<T>, mediator: SingleLiveEvent<T>) {
    mediator.addSource(data) { mediator.value = it }
}

/**
 * Only the first element's status is read on success. An empty list or null data falls back to
 * Unknown, while Idle maps to Processing.
 */
fun Outcome<List<CalraVio>>.toCalraVioStatus(): CalraVioStatus {
    return when (this) {
        is Outcome.Success -> result.firstOrNull()?.calraVioData?.status ?: CalraVioStatus.Unknown.instance
        is Outcome.Error -> CalraVioStatus.FailedSystem.instance
        Outcome.Idle -> CalraVioStatus.Processing.instance
        Outcome.Loading -> CalraVioStatus.Unknown.instance
    }
}

fun List<Flow<CalraVioStatus>>.combineToTireSelectorTitleStatus(): Flow<TireSelectorTitleStatus> =
    combine(this) { values ->
        val statuses = values.asList()
        // Processing outranks everything: [Unknown, Processing] gives Processing, [Unknown,
        // Unknown] gives NoScans, and [Unknown, FailedSystem] gives HaveScans.
        val isProcessing = statuses.firstOrNull { it == CalraVioStatus.Processing.instance }
        val hasScan = statuses.firstOrNull { it != CalraVioStatus.Unknown.instance }
        when {
            isProcessing != null -> TireSelectorTitleStatus.Processing
            hasScan == null -> TireSelectorTitleStatus.NoScans
            else -> TireSelectorTitleStatus.HaveScans
        }
    }
