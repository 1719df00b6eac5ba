/*
 * Navigation directions for one action that carries a single required parameter object. A public
 * constructor hands it to a private one that rejects null and stores it in the arguments map.
 * getArguments copies it into a Bundle as parcelable or serializable data, picked from its
 * declared class. equals, hashCode and toString read it through getParams.
 */
package nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver.LorleViaDriverParams;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import util.HashCodes;

public final class VehicleDetailsToAssignDriverArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The int argument is never read.
     */
    public VehicleDetailsToAssignDriverArgs(LorleViaDriverParams params, int ignored) {
        this(params);
    }

    private VehicleDetailsToAssignDriverArgs(@NonNull LorleViaDriverParams params) {
        if (params != null) {
            this.arguments.put("params", params);
            return;
        }
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("params")) {
            LorleViaDriverParams lorleViaDriverParams = (LorleViaDriverParams) this.arguments.get("params");
            // The test is on the declared class, not the instance, so each call takes the same
            // branch; a null value also goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(LorleViaDriverParams.class) || lorleViaDriverParams == null) {
                __result.putParcelable("params", Parcelable.class.cast(lorleViaDriverParams));
            } else if (Serializable.class.isAssignableFrom(LorleViaDriverParams.class)) {
                __result.putSerializable("params", Serializable.class.cast(lorleViaDriverParams));
            } else {
                // Only reached for a class that is neither Parcelable nor Serializable, and then
                // the failure comes when the Bundle is built, not at construction.
                throw new UnsupportedOperationException(LorleViaDriverParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @IdRes
    @Override
    public final int getActionId() {
        return R.id.action_vehicle_details_to_assign_driver;
    }

    @NonNull
    public final LorleViaDriverParams getParams() {
        return (LorleViaDriverParams) this.arguments.get("params");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VehicleDetailsToAssignDriverArgs that = (VehicleDetailsToAssignDriverArgs) object;
        // A key present on one side only makes the objects unequal before any value is compared.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(that.getParams());
        }
        if (that.getParams() == null) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Passes 31, the parameter's hash or 0 when null, 31 again and the action id to
        // HashCodes.combine.
        return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, R.id.action_vehicle_details_to_assign_driver);
    }

    public final String toString() {
        return "ActionVehicleDetailsToAssignDriver(actionId=" + R.id.action_vehicle_details_to_assign_driver + "){params=" + getParams() + "}";
    }
}
