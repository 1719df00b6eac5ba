/*
 * Carries the title, fleet id, vehicle id and tire location as navigation directions for one fixed
 * action id. The constructor checks that each value is non-null and stores them in one map by
 * name. The getters, getArguments, equals, hashCode and toString all read back from that map.
 * getArguments turns the map into a Bundle, storing the tire location as Parcelable or
 * Serializable depending on what its class implements.
 */
package elmetra.ui;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Holds the four tire-check navigation arguments under fixed keys; the same keys are used by
 * getArguments, equals and hashCode, so renaming one means changing it everywhere.
 */
public final class ElmeTraFragmentArgs implements NavDirections {
    /**
     * The only constructor fills this map, so all four keys are always present with non-null
     * values.
     */
    public final HashMap arguments;

    /**
     * The trailing int is ignored; this constructor just forwards the four values.
     */
    public ElmeTraFragmentArgs(String title, String fleetId, String vehicleId, TireLocation tireLocation, int ignored) {
        this(title, fleetId, vehicleId, tireLocation);
    }

    private ElmeTraFragmentArgs(String title, String fleetId, String vehicleId, TireLocation tireLocation) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The checks run in argument order, so the first null one decides the exception. The
        // object is never returned half-filled.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("title", title);
        if (fleetId == null) {
            throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("fleetId", fleetId);
        if (vehicleId == null) {
            throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("vehicleId", vehicleId);
        if (tireLocation == null) {
            throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("tireLocation", tireLocation);
    }

    public final String getFleetId() {
        return (String) this.arguments.get("fleetId");
    }

    public final TireLocation getTireLocation() {
        return (TireLocation) this.arguments.get("tireLocation");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final String getVehicleId() {
        return (String) this.arguments.get("vehicleId");
    }

    @Override
    public final int getActionId() {
        // This same constant is added into hashCode and printed by toString, so change all three
        // together.
        return 2131362084;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present. Here every key is present, since the constructor
        // always stores all four.
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String) this.arguments.get("fleetId"));
        }
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putString("vehicleId", (String) this.arguments.get("vehicleId"));
        }
        if (this.arguments.containsKey("tireLocation")) {
            TireLocation tireLocation = (TireLocation) this.arguments.get("tireLocation");
            // The branch depends on the TireLocation class, not the instance, so it is the same
            // for every call. The null arm would send a null value to putParcelable.
            if (Parcelable.class.isAssignableFrom(TireLocation.class) || tireLocation == null) {
                bundle.putParcelable("tireLocation", Parcelable.class.cast(tireLocation));
            } else if (Serializable.class.isAssignableFrom(TireLocation.class)) {
                bundle.putSerializable("tireLocation", Serializable.class.cast(tireLocation));
            } else {
                // This is reached only when TireLocation implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(TireLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ElmeTraFragmentArgs elmeTraFragmentArgs = (ElmeTraFragmentArgs) obj;
        // For each key, presence must match first, then the values must match. Two nulls count as
        // equal.
        if (this.arguments.containsKey("title") != elmeTraFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(elmeTraFragmentArgs.getTitle())) {
                return false;
            }
        } else if (elmeTraFragmentArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("fleetId") != elmeTraFragmentArgs.arguments.containsKey("fleetId")) {
            return false;
        }
        if (getFleetId() != null) {
            if (!getFleetId().equals(elmeTraFragmentArgs.getFleetId())) {
                return false;
            }
        } else if (elmeTraFragmentArgs.getFleetId() != null) {
            return false;
        }
        if (this.arguments.containsKey("vehicleId") != elmeTraFragmentArgs.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != null) {
            if (!getVehicleId().equals(elmeTraFragmentArgs.getVehicleId())) {
                return false;
            }
        } else if (elmeTraFragmentArgs.getVehicleId() != null) {
            return false;
        }
        if (this.arguments.containsKey("tireLocation") != elmeTraFragmentArgs.arguments.containsKey("tireLocation")) {
            return false;
        }
        // The tire location is compared last, and its result is the answer.
        return getTireLocation() != null ? getTireLocation().equals(elmeTraFragmentArgs.getTireLocation()) : elmeTraFragmentArgs.getTireLocation() == null;
    }

    public final int hashCode() {
        // It computes h = ((((title + 31) * 31 + fleetId) * 31 + vehicleId) * 31 + tireLocation) *
        // 31 + actionId, where a null value adds 0. The int arithmetic wraps on overflow.
        return (((((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getFleetId() != null ? getFleetId().hashCode() : 0)) * 31) + (getVehicleId() != null ? getVehicleId().hashCode() : 0)) * 31) + (getTireLocation() != null ? getTireLocation().hashCode() : 0)) * 31) + 2131362084;
    }

    public final String toString() {
        // Prints the action id and all four values, using the getters.
        return "CameraPermissionRequester(actionId=2131362084){title=" + getTitle() + ", fleetId=" + getFleetId() + ", vehicleId=" + getVehicleId() + ", tireLocation=" + getTireLocation() + "}";
    }
}
