package fleet.maintenance

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.Distance
import io.moj.java.sdk.model.values.Duration
import io.moj.java.sdk.model.values.Odometer
import money.Money

/**
 * Scheduled maintenance status for this Vehicle
 *
 * @property fleetVehicleId Unique identifier of the Vehicle in the Fleet Service
 * @property vehicleId Unique identifier of the Vehicle
 * @property pelrarioId Unique identifier of the device
 * @property vehicleName A user-defined name for the Vehicle
 * @property odometer The odometer of the vehicle at the latest update of its sensors
 * @property serviceIntervalDistance Maintenance service distance interval for this vehicle
 * @property serviceIntervalDuration Maintenance service duration interval for this vehicle
 * @property nextServiceOdometer The odometer reading the vehicle will have when due for maintenance service
 * @property nextServiceTimestamp Timestamp of the date and time when the next maintenance should be performed
 * @property serviceDistanceDue Maintenance service distance due for this vehicle
 * @property serviceDurationDue Maintenance service duration due for this vehicle. A calculated value representing the time left before the vehicle's next maintenance service is required
 * @property lastServiceOdometer The odometer reading the vehicle had when the previous maintenance was completed
 * @property lastServiceTimestamp Timestamp of the date and time when the previous maintenance was completed
 * @property totalSpent Total amount spent on vehicle maintenance
 * @property averageSpend The average amount spent on the vehicle for maintenance service
 * @property averageCostPerDistance The average amount spent on maintenance per distance driven for this vehicle
 */
data class ApiFleetVehicleMaintenanceServiceSummaryResponse(
    /**
     * The id of the tenant that owns and has access to this data
     */
    @SerializedName("tenantId")
    val tenantId: String?,

    /**
     * Id of the organization within which this fleet vehicle exists
     */
    @SerializedName("organizationId")
    val organizationId: String?,

    @SerializedName("fleetVehicleId")
    val fleetVehicleId: String,

    @SerializedName("vehicleId")
    val vehicleId: String,

    @SerializedName("pelrarioId")
    val pelrarioId: String?,

    @SerializedName("vehicleName")
    val vehicleName: String?,

    @SerializedName("odometer")
    val odometer: Odometer?,

    @SerializedName("serviceIntervalDistance")
    val serviceIntervalDistance: Distance?,

    @SerializedName("serviceIntervalDuration")
    val serviceIntervalDuration: Duration?,

    @SerializedName("nextServiceOdometer")
    val nextServiceOdometer: Odometer?,

    @SerializedName("nextServiceTimestamp")
    val nextServiceTimestamp: String?,

    @SerializedName("serviceDistanceDue")
    val serviceDistanceDue: Distance?,

    @SerializedName("serviceDurationDue")
    val serviceDurationDue: Duration?,

    @SerializedName("lastServiceOdometer")
    val lastServiceOdometer: Odometer?,

    @SerializedName("lastServiceTimestamp")
    val lastServiceTimestamp: String?,

    @SerializedName("totalSpent")
    val totalSpent: Money?,

    @SerializedName("averageSpend")
    val averageSpend: Money?,

    @SerializedName("averageCostPerDistance")
    val averageCostPerDistance: ApiAverageCostPerDistanceResponse?
)
