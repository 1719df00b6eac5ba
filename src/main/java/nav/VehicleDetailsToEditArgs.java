/*
 * Navigation directions for one action that carries four required strings: fleet id, fleeted
 * vehicle id, vehicle name and vehicle id. A public constructor passes them to a private one that
 * checks each for null and stores it in the arguments map under its own name. getArguments copies
 * those entries into a Bundle as strings. equals, hashCode and toString read the values back
 * through the getters, so the key names must match across every method.
 */
package nav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.moj.mobile.android.fleet.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class VehicleDetailsToEditArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The trailing int is unused; all checks happen in the private constructor.
     */
    public VehicleDetailsToEditArgs(String fleetId, String fleetedVehicleId, String vehicleName, String vehicleId, int ignored) {
        this(fleetId, fleetedVehicleId, vehicleName, vehicleId);
    }

    /**
     * Checks run in the order fleetId, fleetedVehicleId, vehicleName, vehicleId, so when several
     * are null the exception names the first in that order; for example null vehicleName and
     * vehicleId reports vehicleName. Because the constructor throws, the partly filled map is
     * never seen.
     */
    private VehicleDetailsToEditArgs(String fleetId, String fleetedVehicleId, String vehicleName, String vehicleId) {
        if (fleetId != null) {
            this.arguments.put("fleetId", fleetId);
            if (fleetedVehicleId != null) {
                this.arguments.put("fleetedVehicleId", fleetedVehicleId);
                if (vehicleName != null) {
                    this.arguments.put("vehicleName", vehicleName);
                    if (vehicleId != null) {
                        this.arguments.put("vehicleId", vehicleId);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"vehicleName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"fleetedVehicleId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only if present; the constructor stores all four, so unless the
        // public map is changed the Bundle holds four strings.
        if (this.arguments.containsKey("fleetId")) {
            __result.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        if (this.arguments.containsKey("fleetedVehicleId")) {
            __result.putString("fleetedVehicleId", (String) this.arguments.get("fleetedVehicleId"));
        }
        if (this.arguments.containsKey("vehicleName")) {
            __result.putString("vehicleName", (String) this.arguments.get("vehicleName"));
        }
        if (this.arguments.containsKey("vehicleId")) {
            __result.putString("vehicleId", (String) this.arguments.get("vehicleId"));
        }
        return __result;
    }

    @IdRes
    @Override
    public final int getActionId() {
        return R.id.action_vehicle_details_container_fragment_to_vehicle_details_edit_fragment;
    }

    /**
     * Marked Nullable, yet the constructor never stores null here; a null result means the key was
     * removed from the public map.
     */
    @Nullable
    public final String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    @Nullable
    public final String getFleetedVehicleId() {
        return (String) this.arguments.get("fleetedVehicleId");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VehicleDetailsToEditArgs that = (VehicleDetailsToEditArgs) object;
        // For each of the four keys in turn, presence must match on both sides and then the values
        // must be equal or both null; the first mismatch returns false.
        if (this.arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() != null) {
            if (!getFleetId().equals(that.getFleetId())) {
                return false;
            }
        } else if (that.getFleetId() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetedVehicleId") != that.arguments.containsKey("fleetedVehicleId")) {
            return false;
        }
        if (getFleetedVehicleId() != null) {
            if (!getFleetedVehicleId().equals(that.getFleetedVehicleId())) {
                return false;
            }
        } else if (that.getFleetedVehicleId() != null) {
            return false;
        }
        if (this.arguments.containsKey("vehicleName") != that.arguments.containsKey("vehicleName")) {
            return false;
        }
        if (getVehicleName() != null) {
            if (!getVehicleName().equals(that.getVehicleName())) {
                return false;
            }
        } else if (that.getVehicleName() != null) {
            return false;
        }
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != null) {
            if (!getVehicleId().equals(that.getVehicleId())) {
                return false;
            }
        } else if (that.getVehicleId() != null) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String getVehicleName() {
        return (String) this.arguments.get("vehicleName");
    }

    public final int hashCode() {
        // The first three hashes are folded as ((h1 + 31) * 31 + h2) * 31 + h3, then multiplied by
        // 31 with int overflow wrapping, and passed to HashCodes.combine with the vehicleId hash
        // and the action id; for hashes 1, 2 and 3 that gives 32, 992, 994, 30814, 30817, then
        // 955327. A null value counts as 0.
        return HashCodes.combine(((((getFleetId() != null ? getFleetId().hashCode() : 0) + 31) * 31 + (getFleetedVehicleId() != null ? getFleetedVehicleId().hashCode() : 0)) * 31 + (getVehicleName() != null ? getVehicleName().hashCode() : 0)) * 31, getVehicleId() != null ? getVehicleId().hashCode() : 0, 31, R.id.action_vehicle_details_container_fragment_to_vehicle_details_edit_fragment);
    }

    @Nullable
    public final String getVehicleId() {
        return (String) this.arguments.get("vehicleId");
    }

    /**
     * Includes the action id and all four values; a null value prints as the text null.
     */
    public final String toString() {
        return "ActionVehicleDetailsContainerFragmentToVehicleDetailsEditFragment(actionId=" + R.id.action_vehicle_details_container_fragment_to_vehicle_details_edit_fragment + "){fleetId=" + getFleetId() + ", fleetedVehicleId=" + getFleetedVehicleId() + ", vehicleName=" + getVehicleName() + ", vehicleId=" + getVehicleId() + "}";
    }
}
