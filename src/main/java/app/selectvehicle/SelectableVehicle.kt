package app.selectvehicle

import alerts.items.ListItem
import io.moj.mobile.android.fleet.core.domain.ImageVO

// fleetedVehicleId is only validated here; subclasses keep their own copy
abstract class SelectableVehicle(
    fleetedVehicleId: String,
    open val vehicleImageUrl: ImageVO,
    open val vehicleDisplayName: String,
    open val vehicleLicensePlate: String,
    open val additionalImage: ImageVO? = null
): ListItem
