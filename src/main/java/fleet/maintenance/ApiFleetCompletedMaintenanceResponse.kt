package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType
import money.Money

/**
 * A maintenance event completed by a Vehicle at a point in the past
 *
 * @property vehicleId Unique identifier of the Vehicle, optional
 * @property fleetVehicleId Unique identifier of the Vehicle in the Fleet Service
 * @property eventName The name of the maintenance event, optional
 * @property vehicleName Name for your own use for the Vehicle, optional
 * @property vehicleMake Make name of the Vehicle, optional
 * @property vehicleModel Model name of the Vehicle, optional
 * @property licensePlate The text printed on the license plate of a vehicle, optional
 * @property completionOdometer The odometer of the vehicle at the time when the maintenance service was performed
 * @property completionTimestamp Timestamp of the date and time when the maintenance was completed
 * @property previousMaintenanceOdometer The odometer reading the vehicle had when the previous maintenance service was completed, optional
 * @property previousMaintenanceTimestamp Timestamp of the date and time when the previous maintenance service was completed, optional
 * @property attachmentIds List of attachment IDs associated with this maintenance entry
 * @property merchantName The merchant who performed the maintenance, optional
 * @property totalCost The total service cost spent on the maintenance, optional
 * @property serviceTypes Specific maintenance types from a fixed list of options
 * @property note A note that offers a description or other details about the maintenance event, optional
 */
data class ApiFleetCompletedMaintenanceResponse(
    @SerializedName("vehicleId")
    val vehicleId: String?,

    @SerializedName("fleetVehicleId")
    val fleetVehicleId: String?,

    @SerializedName("eventName")
    val eventName: String?,

    @SerializedName("vehicleName")
    val vehicleName: String?,

    @SerializedName("vehicleMake")
    val vehicleMake: String?,

    @SerializedName("vehicleModel")
    val vehicleModel: String?,

    @SerializedName("licensePlate")
    val licensePlate: String?,

    @SerializedName("completionOdometer")
    val completionOdometer: Odometer,

    @SerializedName("completionTimeStamp")
    val completionTimestamp: String,

    @SerializedName("previousMaintenanceOdometer")
    val previousMaintenanceOdometer: Odometer?,

    @SerializedName("previousMaintenanceTimestamp")
    val previousMaintenanceTimestamp: String?,

    @SerializedName("attachmentIds")
    val attachmentIds: List<String>,

    @SerializedName("merchantName")
    val merchantName: String?,

    @SerializedName("totalCost")
    val totalCost: Money?,

    @SerializedName("serviceTypes")
    val serviceTypes: List<MaintenanceServiceType>,

    @SerializedName("note")
    val note: String?
) {

    /**
     * Creates an entry with only the completion details set; vehicle details stay null.
     */
    constructor(
        completionOdometer: Odometer,
        completionTimestamp: String,
        attachmentIds: List<String>,
        totalCost: Money?,
        merchantName: String?,
        serviceTypes: List<MaintenanceServiceType>,
        note: String?
    ) : this(
        vehicleId = null,
        fleetVehicleId = null,
        eventName = null,
        vehicleName = null,
        vehicleMake = null,
        vehicleModel = null,
        licensePlate = null,
        completionOdometer = completionOdometer,
        completionTimestamp = completionTimestamp,
        previousMaintenanceOdometer = null,
        previousMaintenanceTimestamp = null,
        attachmentIds = attachmentIds,
        merchantName = merchantName,
        totalCost = totalCost,
        serviceTypes = serviceTypes,
        note = note
    )
}
