/*
 * Describes one navigation action that carries an AlertDetailsDTO to the alert details
 * destination. The constructor stores the required DTO in an argument map. getArguments copies
 * that map into a Bundle for the navigation library, and getActionId names the action. equals
 * compares the map's key presence and the DTO; hashCode also mixes in the action id.
 */
package app.navigation.directions;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.R;

import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class AdminAlertsToDetailsAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The int parameter is ignored; this constructor forwards to the private one, which rejects a
     * null DTO.
     */
    public AdminAlertsToDetailsAction(AlertDetailsDTO alertDetailsDTO, int unused) {
        this(alertDetailsDTO);
    }

    @Override // navigation.NavArgs
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is written only when it is present in the map; the constructor puts it whenever
        // it returns normally.
        if (this.arguments.containsKey("alertDetailsDTO")) {
            AlertDetailsDTO alertDetailsDTO = (AlertDetailsDTO) this.arguments.get("alertDetailsDTO");
            // Parcelable wins: a Parcelable DTO class is stored with putParcelable, a Serializable
            // one with putSerializable, and a class that is neither throws. Because the test is on
            // the class, the outcome is the same on every call. A null value takes the Parcelable
            // branch, since casting null succeeds.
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
        return R.id.action_adminAlerts_to_details;
    }

    @NonNull
    public AlertDetailsDTO getAlertDetailsDTO() {
        return (AlertDetailsDTO) this.arguments.get("alertDetailsDTO");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof.
        if (obj == null || AdminAlertsToDetailsAction.class != obj.getClass()) {
            return false;
        }
        AdminAlertsToDetailsAction adminAlertsToDetailsAction = (AdminAlertsToDetailsAction) obj;
        // A key present on one side only makes the actions unequal, even though both getters would
        // return null.
        if (this.arguments.containsKey("alertDetailsDTO") != adminAlertsToDetailsAction.arguments.containsKey("alertDetailsDTO")) {
            return false;
        }
        // DTO comparison uses AlertDetailsDTO.equals, and two null DTOs count as equal.
        if (getAlertDetailsDTO() != null ? getAlertDetailsDTO().equals(adminAlertsToDetailsAction.getAlertDetailsDTO()) : adminAlertsToDetailsAction.getAlertDetailsDTO() == null) {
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
        // Passes 31, the DTO hash (0 for null), 31 and the constant action id to
        // HashCodes.combine, so actions that are equal produce the same inputs and the same hash.
        return HashCodes.combine(31, dtoHash, 31, R.id.action_adminAlerts_to_details);
    }

    public String toString() {
        return "ActionAdminAlertsToDetails(actionId=" + (R.id.action_adminAlerts_to_details) + "){alertDetailsDTO=" + getAlertDetailsDTO() + "}";
    }

    private AdminAlertsToDetailsAction(@NonNull AlertDetailsDTO alertDetailsDTO) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (alertDetailsDTO != null) {
            hashMap.put("alertDetailsDTO", alertDetailsDTO);
            return;
        }
        throw new IllegalArgumentException("Argument \"alertDetailsDTO\" is marked as non-null but was passed a null value.");
    }
}
