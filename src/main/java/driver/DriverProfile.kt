package driver

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import vehicle.AssignedFleetVehicle

/**
 * Every field is nullable and defaults to null, so a partial payload still builds an instance. The
 * two fleet collections stay private and are read through the non-null getters below.
 */
data class DriverProfile(
  @X8.b_2("id")
  val id: String? = null,
  @X8.b_2("fleetIds")
  private val _fleetIds: List<String>? = null,
  @X8.b_2("fleetNames")
  private val _fleetNames: Map<String, String>? = null,
  @X8.b_2("currentFleetVehicle")
  val currentFleetVehicle: String? = null,
  @X8.b_2("currentlyAssignedFleetVehicle")
  val currentlyAssignedFleetVehicle: AssignedFleetVehicle? = null,
  @X8.b_2("vehicleAssignmentStartTime")
  val vehicleAssignmentStartTime: String? = null,
  @X8.b_2("firstName")
  val firstName: String? = null,
  @X8.b_2("lastName")
  val lastName: String? = null,
  @X8.b_2("email")
  val email: String? = null,
  @X8.b_2("phone")
  val phone: String? = null,
  @X8.b_2("birthday")
  val birthday: String? = null,
  @X8.b_2("organizationId")
  val organizationId: String? = null,
  @X8.b_2("driversLicense")
  val driversLicense: DriversLicense? = null,
  @X8.b_2("profileImage")
  val profileImage: PlatformImage? = null,
  @X8.b_2("averageDriverScore")
  val averageDriverScore: Double? = null,
  @X8.b_2("averageSpeed")
  val averageSpeed: Speed? = null,
  @X8.b_2("totalHoursDriven")
  val totalHoursDriven: Double? = null,
  @X8.b_2("totalTripsDriven")
  val totalTripsDriven: Int? = null,
  @X8.b_2("invitationStatus")
  val invitationStatus: String? = null,
) {
  // Missing collections in the payload are exposed as empty ones.
  val fleetIds: List<String>
    get() = _fleetIds ?: emptyList()

  /**
   * An absent map reads as empty. Nothing here ties its keys to fleetIds, so a lookup may return
   * null.
   */
  val fleetNames: Map<String, String>
    get() = _fleetNames ?: emptyMap()
}
