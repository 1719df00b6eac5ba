/*
 * Describes the navigation action from the admin home screen to the share-location date screen,
 * carrying two required strings, a fleet id and a fleet vehicle id. The constructor checks and
 * stores both in an argument map. getArguments copies them into a Bundle. equals compares key
 * presence and values in the same order, and hashCode mixes both values with the action id.
 */
package app.navigation.directions;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;

import java.util.HashMap;

import util.HashCodes;

public final class AdminHomeToShareLocationDateAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The int argument is unused; null checks happen in the private constructor.
     */
    public AdminHomeToShareLocationDateAction(String fleetId, String fleetVehicleId, int unused) {
        this(fleetId, fleetVehicleId);
    }

    @Override // navigation.NavArgs
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies each string only when its key exists; a normally finished constructor has put
        // both.
        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        if (this.arguments.containsKey("fleetVehicleId")) {
            bundle.putString("fleetVehicleId", (String) this.arguments.get("fleetVehicleId"));
        }
        return bundle;
    }

    @Override // navigation.NavArgs
    public int getActionId() {
        return R.id.action_adminHomeFragment_to_shareLocationDateFragment;
    }

    @NonNull
    public String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    @NonNull
    public String getFleetVehicleId() {
        return (String) this.arguments.get("fleetVehicleId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdminHomeToShareLocationDateAction.class != obj.getClass()) {
            return false;
        }
        AdminHomeToShareLocationDateAction other = (AdminHomeToShareLocationDateAction) obj;
        // Key presence is checked before the value, so a missing key differs from a key holding
        // null.
        if (this.arguments.containsKey("fleetId") != other.arguments.containsKey("fleetId")) {
            return false;
        }
        // A null-safe comparison: equal strings match, and null matches only null.
        if (getFleetId() != null ? !getFleetId().equals(other.getFleetId()) : other.getFleetId() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetVehicleId") != other.arguments.containsKey("fleetVehicleId")) {
            return false;
        }
        if (getFleetVehicleId() != null ? !getFleetVehicleId().equals(other.getFleetVehicleId()) : other.getFleetVehicleId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fleet id hash (0 for null) becomes (h+31)*31, e.g. h = 1 gives 992. That value, the
        // vehicle id hash, 31 and the action id then go to HashCodes.combine.
        return HashCodes.combine(((getFleetId() != null ? getFleetId().hashCode() : 0) + 31) * 31, getFleetVehicleId() != null ? getFleetVehicleId().hashCode() : 0, 31, R.id.action_adminHomeFragment_to_shareLocationDateFragment);
    }

    public String toString() {
        return "ActionAdminHomeFragmentToShareLocationDateFragment(actionId=" + (R.id.action_adminHomeFragment_to_shareLocationDateFragment) + "){fleetId=" + getFleetId() + ", fleetVehicleId=" + getFleetVehicleId() + "}";
    }

    /**
     * fleetId is checked first, so with both null the exception names fleetId; a failed check
     * means no action is returned.
     */
    private AdminHomeToShareLocationDateAction(@NonNull String fleetId, @NonNull String fleetVehicleId) {
        this.arguments = new HashMap();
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
}
