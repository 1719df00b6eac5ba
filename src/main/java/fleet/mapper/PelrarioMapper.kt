package fleet.mapper

import app.datetime.DateFormatter
import app.device.PelrarioDevice
import app.util.mapping.ForwardMapper
import io.moj.java.sdk.model.Pelrario
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

class PelrarioMapper: ForwardMapper<Pelrario, PelrarioDevice> {
    /**
     * A missing id becomes the all-zero UUID and a missing name becomes "". A missing connection
     * state yields a default PelrarioConnectedState. The device list carries no location and no
     * vehicle, so both stay null.
     */
    override fun mapTo(item: Pelrario) = PelrarioDevice(
        id = item.b() ?: "00000000-0000-0000-0000-000000000000",
        imei = item.i(),
        name = item.getName() ?: "",
        location = null,
        connectedState = item.e()?.run {
            PelrarioConnectedState(
                time = DateFormatter.parseDate(b()),
                state = a()
            )
        } ?: PelrarioConnectedState(),
        vehicleId = null,
        hardwareType = item.f(),
    )
}
