/*
 * Turns a flow of outcomes into a flow of fleet ids: a successful outcome yields its fleet's id,
 * and any other outcome yields null.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.outcome.Outcome

internal class FleetIdFlow(private val upstream: Flow<Outcome<*>>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(FleetIdCollector(collector))
    }

}
