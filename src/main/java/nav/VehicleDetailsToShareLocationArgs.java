/*
 * Navigation directions for one action that carries two required strings, a fleet id and a fleet
 * vehicle id. The private constructor rejects null for either and stores them in the arguments
 * map. getArguments copies that map into a Bundle as strings, and equals, hashCode and toString
 * read the values through the getters.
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

public final class VehicleDetailsToShareLocationArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Delegates to the private constructor; the int argument is dropped.
     */
    public VehicleDetailsToShareLocationArgs(String fleetId, String fleetVehicleId, int ignored) {
        this(fleetId, fleetVehicleId);
    }

    /**
     * fleetId is checked first, so if both are null the exception names fleetId.
     */
    private VehicleDetailsToShareLocationArgs(String fleetId, String fleetVehicleId) {
        if (fleetId != null) {
            this.arguments.put("fleetId", fleetId);
            if (fleetVehicleId != null) {
                this.arguments.put("fleetVehicleId", fleetVehicleId);
                return;
            }
            throw new IllegalArgumentException("Argument \"fleetVehicleId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("fleetId")) {
            __result.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        // The key here is fleetVehicleId, spelled differently from the edit action's
        // fleetedVehicleId; a receiver must read this exact name from the Bundle.
        if (this.arguments.containsKey("fleetVehicleId")) {
            __result.putString("fleetVehicleId", (String) this.arguments.get("fleetVehicleId"));
        }
        return __result;
    }

    @IdRes
    @Override
    public final int getActionId() {
        return R.id.action_vehicle_details_container_fragment_to_share_location_date_fragment;
    }

    /**
     * Nullable only because the public map can lose its key; the constructor stores no null.
     */
    @Nullable
    public final String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    @Nullable
    public final String getFleetVehicleId() {
        return (String) this.arguments.get("fleetVehicleId");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VehicleDetailsToShareLocationArgs that = (VehicleDetailsToShareLocationArgs) object;
        // Both keys are compared in order, presence first and then value, with two nulls counting
        // as equal.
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
        if (this.arguments.containsKey("fleetVehicleId") != that.arguments.containsKey("fleetVehicleId")) {
            return false;
        }
        if (getFleetVehicleId() != null) {
            if (!getFleetVehicleId().equals(that.getFleetVehicleId())) {
                return false;
            }
        } else if (that.getFleetVehicleId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fleetId hash as (h + 31) * 31, for example 2 becomes 33 then 1023, and passes
        // it to HashCodes.combine with the fleetVehicleId hash, 31 and the action id; null values
        // count as 0.
        return HashCodes.combine(((getFleetId() != null ? getFleetId().hashCode() : 0) + 31) * 31, getFleetVehicleId() != null ? getFleetVehicleId().hashCode() : 0, 31, R.id.action_vehicle_details_container_fragment_to_share_location_date_fragment);
    }

    public final String toString() {
        return "ActionVehicleDetailsContainerFragmentToShareLocationDateFragment(actionId=" + R.id.action_vehicle_details_container_fragment_to_share_location_date_fragment + "){fleetId=" + getFleetId() + ", fleetVehicleId=" + getFleetVehicleId() + "}";
    }
}
