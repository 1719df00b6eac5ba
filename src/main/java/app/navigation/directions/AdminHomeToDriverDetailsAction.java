/*
 * Describes the navigation action from the admin home screen to driver details, carrying four
 * strings. fleetName may be null, while the driver id, driver name and fleet id are required. The
 * constructor fills an argument map. getArguments copies each present key into a Bundle, and
 * equals and hashCode walk the same four keys in the same order. toString lists the action id and
 * all four values.
 */
package app.navigation.directions;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.R;

import java.util.HashMap;

import util.HashCodes;

public final class AdminHomeToDriverDetailsAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The int is ignored; the private constructor enforces the three required strings.
     */
    public AdminHomeToDriverDetailsAction(String fleetName, String fleetedDriverId, String fleetedDriverName, String fleetId, int unused) {
        this(fleetName, fleetedDriverId, fleetedDriverName, fleetId);
    }

    @Override // navigation.NavArgs
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each string is copied only when its key exists; fleetName's key is always put, so a null
        // name reaches the bundle as a null string.
        if (this.arguments.containsKey("fleetName")) {
            bundle.putString("fleetName", (String) this.arguments.get("fleetName"));
        }
        if (this.arguments.containsKey("fleetedDriverId")) {
            bundle.putString("fleetedDriverId", (String) this.arguments.get("fleetedDriverId"));
        }
        if (this.arguments.containsKey("fleetedDriverName")) {
            bundle.putString("fleetedDriverName", (String) this.arguments.get("fleetedDriverName"));
        }
        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        return bundle;
    }

    @Override // navigation.NavArgs
    public int getActionId() {
        return R.id.action_adminHomeFragment_to_driverDetailsFragment2;
    }

    @NonNull
    public String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    public String getFleetName() {
        return (String) this.arguments.get("fleetName");
    }

    @NonNull
    public String getFleetedDriverId() {
        return (String) this.arguments.get("fleetedDriverId");
    }

    @NonNull
    public String getFleetedDriverName() {
        return (String) this.arguments.get("fleetedDriverName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdminHomeToDriverDetailsAction.class != obj.getClass()) {
            return false;
        }
        AdminHomeToDriverDetailsAction other = (AdminHomeToDriverDetailsAction) obj;
        // For each key, presence is compared before the values, so a key present on one side only
        // makes the actions differ even when both getters return null.
        if (this.arguments.containsKey("fleetName") != other.arguments.containsKey("fleetName")) {
            return false;
        }
        // A null-safe value check: a null value matches only another null value.
        if (getFleetName() != null ? !getFleetName().equals(other.getFleetName()) : other.getFleetName() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetedDriverId") != other.arguments.containsKey("fleetedDriverId")) {
            return false;
        }
        if (getFleetedDriverId() != null ? !getFleetedDriverId().equals(other.getFleetedDriverId()) : other.getFleetedDriverId() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetedDriverName") != other.arguments.containsKey("fleetedDriverName")) {
            return false;
        }
        if (getFleetedDriverName() != null ? !getFleetedDriverName().equals(other.getFleetedDriverName()) : other.getFleetedDriverName() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetId") != other.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() != null ? !getFleetId().equals(other.getFleetId()) : other.getFleetId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A left-to-right fold with multiplier 31 over fleetName, driver id and driver name, each
        // null counting 0. With all three null: (0+31)*31 = 961, then 961*31 = 29791, then
        // 29791*31 = 923521, before fleetId and the action id are passed to HashCodes.combine.
        int result = ((((getFleetName() != null ? getFleetName().hashCode() : 0) + 31) * 31
                + (getFleetedDriverId() != null ? getFleetedDriverId().hashCode() : 0)) * 31
                + (getFleetedDriverName() != null ? getFleetedDriverName().hashCode() : 0)) * 31;
        return HashCodes.combine(result, getFleetId() != null ? getFleetId().hashCode() : 0, 31, R.id.action_adminHomeFragment_to_driverDetailsFragment2);
    }

    public String toString() {
        return "ActionAdminHomeFragmentToDriverDetailsFragment2(actionId=" + (R.id.action_adminHomeFragment_to_driverDetailsFragment2) + "){fleetName=" + getFleetName() + ", fleetedDriverId=" + getFleetedDriverId() + ", fleetedDriverName=" + getFleetedDriverName() + ", fleetId=" + getFleetId() + "}";
    }

    /**
     * fleetName is stored without a check. The other three are checked in order (driver id, driver
     * name, fleet id), and the first null throws, naming that argument. Keys put before the throw
     * stay in a map that is never returned.
     */
    private AdminHomeToDriverDetailsAction(String fleetName, @NonNull String fleetedDriverId, @NonNull String fleetedDriverName, @NonNull String fleetId) {
        this.arguments = new HashMap();
        this.arguments.put("fleetName", fleetName);
        if (fleetedDriverId != null) {
            this.arguments.put("fleetedDriverId", fleetedDriverId);
            if (fleetedDriverName != null) {
                this.arguments.put("fleetedDriverName", fleetedDriverName);
                if (fleetId != null) {
                    this.arguments.put("fleetId", fleetId);
                    return;
                }
                throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"fleetedDriverName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"fleetedDriverId\" is marked as non-null but was passed a null value.");
    }
}
