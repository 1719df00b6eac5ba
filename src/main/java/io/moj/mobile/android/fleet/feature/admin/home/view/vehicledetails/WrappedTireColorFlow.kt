package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import summary.CompoundFleetedVehicle

@Suppress("UNCHECKED_CAST")
internal class WrappedTireColorFlow internal constructor(
    private val source: Flow<CompoundFleetedVehicle?>,
    private val vm: VehicleDetailsVM
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A new collector is built for each collect call, so separate collections do not share
        // one.
        val collector0 = TireColorCollector<Any?>(collector, vm)

        // The collector is created with type argument Any? and then cast to the source's element
        // type. The cast is unchecked, so the type is not verified at runtime.
        source.collect(collector0 as FlowCollector<CompoundFleetedVehicle?>)
    }
}
