package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.FlowCollector
import app.outcome.Outcome

internal class FleetIdCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<Outcome<*>> {

    // Emits the fleet id for a successful outcome, null otherwise.
    override suspend fun emit(value: Outcome<*>) {
        // A Success whose result is not a Fleet throws a ClassCastException here.
        downstream.emit((value as? Outcome.Success<*>)?.let { (it.result as Fleet).id })
    }
}
