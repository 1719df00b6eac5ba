/*
 * Holds a driver's profile as Gson maps it from JSON through the SerializedName keys, with every
 * field nullable and defaulting to null. The raw fleet data stays in private fields. Computed
 * properties turn that data into non-null collections and derive the current fleet, the driver id,
 * the assigned vehicle's vin and a display name. Nothing is cached, so each getter recomputes from
 * the stored fields on every read.
 */
package driver

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import fleet.model2.ApiVehicleResponse

/**
 * Since every property is a constructor val of a data class, equals, hashCode and copy cover all
 * of them, the private fleet fields included.
 */
data class DriverProfile(
  @SerializedName("id")
  val id: String? = null,
  @SerializedName("fleetIds")
  private val _fleetIds: List<String>? = null,
  @SerializedName("fleetNames")
  private val _fleetNames: Map<String, String>? = null,
  @SerializedName("currentFleetVehicle")
  val currentFleetVehicle: String? = null,
  @SerializedName("currentlyAssignedFleetVehicle")
  val currentlyAssignedFleetVehicle: ApiVehicleResponse? = null,
  @SerializedName("vehicleAssignmentStartTime")
  val vehicleAssignmentStartTime: String? = null,
  @SerializedName("firstName")
  val firstName: String? = null,
  @SerializedName("lastName")
  val lastName: String? = null,
  @SerializedName("email")
  val email: String? = null,
  @SerializedName("phone")
  val phone: String? = null,
  @SerializedName("birthday")
  val birthday: String? = null,
  @SerializedName("organizationId")
  val organizationId: String? = null,
  @SerializedName("driversLicense")
  val driversLicense: DriversLicense? = null,
  @SerializedName("profileImage")
  val profileImage: PlatformImage? = null,
  @SerializedName("averageDriverScore")
  val averageDriverScore: Double? = null,
  @SerializedName("averageSpeed")
  val averageSpeed: Speed? = null,
  @SerializedName("totalHoursDriven")
  val totalHoursDriven: Double? = null,
  @SerializedName("totalTripsDriven")
  val totalTripsDriven: Int? = null,
  @SerializedName("invitationStatus")
  val invitationStatus: String? = null,
) {
  // Missing collections in the payload are exposed as empty ones.
  val fleetIds: List<String>
    get() = _fleetIds ?: emptyList()

  /**
   * Nothing here checks that this map's keys line up with fleetIds.
   */
  val fleetNames: Map<String, String>
    get() = _fleetNames ?: emptyMap()

  // The driver's current fleet is the first one listed.
  val fleetId: String?
    get() = fleetIds.firstOrNull()

  /**
   * Returns id unchanged, so it is null exactly when id is.
   */
  val driverId: String?
    get() = id

  /**
   * This is null when no vehicle is assigned or the assigned one has no vehicle object; otherwise
   * it is whatever q() returns.
   */
  val vin: String?
    get() = currentlyAssignedFleetVehicle?.vehicle?.q()

  /** The driver's full name, or the profile id when no name is set. */
  fun getNameOrHash(): String =
    listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { id.orEmpty() }
}
