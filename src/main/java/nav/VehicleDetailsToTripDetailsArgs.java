/*
 * Navigation directions for one action that carries a single required trip details object. The
 * public constructor hands off to a private one that refuses null and puts the object in the
 * arguments map. getArguments chooses parcelable or serializable storage in the Bundle from the
 * object's declared type. equals, hashCode and toString all go through getVehicleTripDetailsDTO.
 */
package nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class VehicleDetailsToTripDetailsArgs implements NavDirections {
    /**
     * Holds only the vehicleTripDetailsDTO key after construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The int argument is not read.
     */
    public VehicleDetailsToTripDetailsArgs(VehicleTripDetailsDTO vehicleTripDetailsDTO, int ignored) {
        this(vehicleTripDetailsDTO);
    }

    private VehicleDetailsToTripDetailsArgs(@NonNull VehicleTripDetailsDTO vehicleTripDetailsDTO) {
        if (vehicleTripDetailsDTO != null) {
            this.arguments.put("vehicleTripDetailsDTO", vehicleTripDetailsDTO);
            return;
        }
        throw new IllegalArgumentException("Argument \"vehicleTripDetailsDTO\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("vehicleTripDetailsDTO")) {
            VehicleTripDetailsDTO vehicleTripDetailsDTO = (VehicleTripDetailsDTO) this.arguments.get("vehicleTripDetailsDTO");
            // Decided from VehicleTripDetailsDTO.class rather than the stored instance, so the
            // branch is fixed per type; a null would be stored with putParcelable.
            if (Parcelable.class.isAssignableFrom(VehicleTripDetailsDTO.class) || vehicleTripDetailsDTO == null) {
                __result.putParcelable("vehicleTripDetailsDTO", Parcelable.class.cast(vehicleTripDetailsDTO));
            } else if (Serializable.class.isAssignableFrom(VehicleTripDetailsDTO.class)) {
                __result.putSerializable("vehicleTripDetailsDTO", Serializable.class.cast(vehicleTripDetailsDTO));
            } else {
                // Thrown from getArguments, not the constructor, if the type is neither Parcelable
                // nor Serializable.
                throw new UnsupportedOperationException(VehicleTripDetailsDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @IdRes
    @Override
    public final int getActionId() {
        return R.id.action_vehicle_details_container_fragment_to_vehicle_trip_details_dialog_fragment2;
    }

    @NonNull
    public final VehicleTripDetailsDTO getVehicleTripDetailsDTO() {
        // Non-null after construction, since the constructor rejects null.
        return (VehicleTripDetailsDTO) this.arguments.get("vehicleTripDetailsDTO");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VehicleDetailsToTripDetailsArgs that = (VehicleDetailsToTripDetailsArgs) object;
        // Unequal if only one side has the key; otherwise the DTOs are compared with their own
        // equals, and two nulls are equal.
        if (this.arguments.containsKey("vehicleTripDetailsDTO") != that.arguments.containsKey("vehicleTripDetailsDTO")) {
            return false;
        }
        if (getVehicleTripDetailsDTO() != null) {
            return getVehicleTripDetailsDTO().equals(that.getVehicleTripDetailsDTO());
        }
        if (that.getVehicleTripDetailsDTO() == null) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Passes 31, the DTO's hash or 0 when null, 31 again and the action id to
        // HashCodes.combine.
        return HashCodes.combine(31, getVehicleTripDetailsDTO() != null ? getVehicleTripDetailsDTO().hashCode() : 0, 31, R.id.action_vehicle_details_container_fragment_to_vehicle_trip_details_dialog_fragment2);
    }

    public final String toString() {
        return "ActionVehicleDetailsContainerFragmentToVehicleTripDetailsDialogFragment2(actionId=" + R.id.action_vehicle_details_container_fragment_to_vehicle_trip_details_dialog_fragment2 + "){vehicleTripDetailsDTO=" + getVehicleTripDetailsDTO() + "}";
    }
}
