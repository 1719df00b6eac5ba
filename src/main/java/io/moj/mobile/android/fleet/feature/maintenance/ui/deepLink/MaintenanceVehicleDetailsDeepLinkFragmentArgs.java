/*
 * Reads the navigation arguments of the maintenance vehicle details deep link from a Bundle into a
 * map and exposes them through typed getters. fromBundle is the only shown way to build an
 * instance. It requires all three keys, rejects a null fleetId or fleetedVehicleId, and accepts a
 * null vehicleName. equals, hashCode and toString all work from the same three getters, so two
 * instances built from bundles with equal strings compare equal.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.deepLink;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class MaintenanceVehicleDetailsDeepLinkFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; a getter returns null for any key missing from the map.
     */
    public final HashMap arguments = new HashMap();

    private MaintenanceVehicleDetailsDeepLinkFragmentArgs() {
    }

    private MaintenanceVehicleDetailsDeepLinkFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MaintenanceVehicleDetailsDeepLinkFragmentArgs fromBundle(Bundle bundle) {
        MaintenanceVehicleDetailsDeepLinkFragmentArgs __result = new MaintenanceVehicleDetailsDeepLinkFragmentArgs();
        // fleetId is checked through HashUtils.hasKey, while the other two keys use
        // Bundle.containsKey. The checks run in order, so an empty bundle fails here first, with
        // the fleetId message.
        if (HashUtils.hasKey(MaintenanceVehicleDetailsDeepLinkFragmentArgs.class, bundle, "fleetId")) {
            String fleetId;
            fleetId = bundle.getString("fleetId");
            if (fleetId == null) {
                throw new java.lang.IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fleetId", fleetId);
        } else {
            throw new java.lang.IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fleetedVehicleId")) {
            String fleetedVehicleId;
            fleetedVehicleId = bundle.getString("fleetedVehicleId");
            if (fleetedVehicleId == null) {
                throw new java.lang.IllegalArgumentException("Argument \"fleetedVehicleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fleetedVehicleId", fleetedVehicleId);
        } else {
            throw new java.lang.IllegalArgumentException("Required argument \"fleetedVehicleId\" is missing and does not have an android:defaultValue");
        }
        // vehicleName must be present as a key, but a null value is stored as is rather than
        // rejected.
        if (bundle.containsKey("vehicleName")) {
            String vehicleName;
            vehicleName = bundle.getString("vehicleName");
            __result.arguments.put("vehicleName", vehicleName);
        } else {
            throw new java.lang.IllegalArgumentException("Required argument \"vehicleName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getFleetId() {
        return (String) arguments.get("fleetId");
    }

    public final String getFleetedVehicleId() {
        return (String) arguments.get("fleetedVehicleId");
    }

    public final String getVehicleName() {
        return (String) arguments.get("vehicleName");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceVehicleDetailsDeepLinkFragmentArgs that = (MaintenanceVehicleDetailsDeepLinkFragmentArgs) object;
        // Presence is compared before value, so an absent key and a key mapped to null count as
        // different.
        if (arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() != null ? !getFleetId().equals(that.getFleetId()) : that.getFleetId() != null) {
            return false;
        }
        if (arguments.containsKey("fleetedVehicleId") != that.arguments.containsKey("fleetedVehicleId")) {
            return false;
        }
        if (getFleetedVehicleId() != null ? !getFleetedVehicleId().equals(that.getFleetedVehicleId()) : that.getFleetedVehicleId() != null) {
            return false;
        }
        if (arguments.containsKey("vehicleName") != that.arguments.containsKey("vehicleName")) {
            return false;
        }
        if (getVehicleName() != null ? !getVehicleName().equals(that.getVehicleName()) : that.getVehicleName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // A null value contributes 0; for example, with all three values null the result is 31 ×
        // (31 × (31 × 1 + 0) + 0) + 0 = 29791. Key presence, which equals also checks, does not
        // enter the hash, yet equal objects still hash alike.
        result = 31 * result + (getFleetId() != null ? getFleetId().hashCode() : 0);
        result = 31 * result + (getFleetedVehicleId() != null ? getFleetedVehicleId().hashCode() : 0);
        result = 31 * result + (getVehicleName() != null ? getVehicleName().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Absent and null values both print as null.
        return "MaintenanceVehicleDetailsDeepLinkFragmentArgs{"
            + "fleetId=" + getFleetId()
            + ", fleetedVehicleId=" + getFleetedVehicleId()
            + ", vehicleName=" + getVehicleName()
            + "}";
    }
}
