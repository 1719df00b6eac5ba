/*
 * Describes the navigation action from the admin home screen to the alert details host, carrying
 * one required AlertDetailsDTO. The DTO sits in an argument map filled by the constructor.
 * getArguments turns that map into a Bundle, choosing Parcelable or Serializable storage by the
 * DTO's class. getActionId supplies the action id, which hashCode and toString also use.
 */
package app.navigation.directions;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.moj.mobile.android.fleet.R;

import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class AdminHomeToAlertDetailsAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The trailing int is unused; this constructor delegates to the private one, where null is
     * rejected.
     */
    public AdminHomeToAlertDetailsAction(AlertDetailsDTO alertDetailsDTO, int unused) {
        this(alertDetailsDTO);
    }

    @Override // navigation.NavArgs
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle gets the DTO only if the map holds its key; a normal return from the
        // constructor guarantees the key is there.
        if (this.arguments.containsKey("alertDetailsDTO")) {
            AlertDetailsDTO alertDetailsDTO = (AlertDetailsDTO) this.arguments.get("alertDetailsDTO");
            // The class checks do not depend on the instance: Parcelable classes use
            // putParcelable, Serializable-only classes use putSerializable, and any other class
            // throws UnsupportedOperationException. A null value goes to putParcelable as null.
            if (!Parcelable.class.isAssignableFrom(AlertDetailsDTO.class) && alertDetailsDTO != null) {
                if (!Serializable.class.isAssignableFrom(AlertDetailsDTO.class)) {
                    throw new UnsupportedOperationException(AlertDetailsDTO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("alertDetailsDTO", Serializable.class.cast(alertDetailsDTO));
            } else {
                bundle.putParcelable("alertDetailsDTO", Parcelable.class.cast(alertDetailsDTO));
            }
        }
        return bundle;
    }

    @Override // navigation.NavArgs
    public int getActionId() {
        return R.id.action_adminHomeFragment_to_alertDetailsHostFragment;
    }

    @NonNull
    public AlertDetailsDTO getAlertDetailsDTO() {
        return (AlertDetailsDTO) this.arguments.get("alertDetailsDTO");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdminHomeToAlertDetailsAction.class != obj.getClass()) {
            return false;
        }
        AdminHomeToAlertDetailsAction adminHomeToAlertDetailsAction = (AdminHomeToAlertDetailsAction) obj;
        // Key presence is compared first, so a missing key and a key mapped to null are not
        // treated as the same.
        if (this.arguments.containsKey("alertDetailsDTO") != adminHomeToAlertDetailsAction.arguments.containsKey("alertDetailsDTO")) {
            return false;
        }
        // Null-safe DTO comparison: equals on the DTO when it is non-null, otherwise true only if
        // the other DTO is also null.
        if (getAlertDetailsDTO() != null ? getAlertDetailsDTO().equals(adminHomeToAlertDetailsAction.getAlertDetailsDTO()) : adminHomeToAlertDetailsAction.getAlertDetailsDTO() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int dtoHash;
        if (getAlertDetailsDTO() != null) {
            dtoHash = getAlertDetailsDTO().hashCode();
        } else {
            dtoHash = 0;
        }
        // Hash inputs are 31, the DTO hash or 0, 31 and this action's id, all handed to
        // HashCodes.combine; this is consistent with equals because the id is constant.
        return HashCodes.combine(31, dtoHash, 31, R.id.action_adminHomeFragment_to_alertDetailsHostFragment);
    }

    public String toString() {
        return "ActionAdminHomeFragmentToAlertDetailsHostFragment(actionId=" + (R.id.action_adminHomeFragment_to_alertDetailsHostFragment) + "){alertDetailsDTO=" + getAlertDetailsDTO() + "}";
    }

    /**
     * A null DTO throws IllegalArgumentException before it is stored, despite the annotation.
     */
    private AdminHomeToAlertDetailsAction(@NonNull AlertDetailsDTO alertDetailsDTO) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (alertDetailsDTO != null) {
            hashMap.put("alertDetailsDTO", alertDetailsDTO);
            return;
        }
        throw new IllegalArgumentException("Argument \"alertDetailsDTO\" is marked as non-null but was passed a null value.");
    }
}
