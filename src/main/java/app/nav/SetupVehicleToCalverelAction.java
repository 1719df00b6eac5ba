/*
 * Holds the CalverelSetupParams for the setupVehicleToCalverelSetup action and exposes them as
 * NavDirections. getActionId gives the destination id from R, and getArguments writes the value
 * into a Bundle. equals, hashCode and toString all derive from the same map entry.
 */
package app.nav;

import androidx.navigation.NavDirections;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import util.HashCodes;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel.CalverelSetupParams;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for moving from vehicle setup to calverel setup; params is required and
 * stored under "params".
 */
public final class SetupVehicleToCalverelAction implements NavDirections {
    /**
     * Only the constructor writes here, but the map is public, so other code may add, replace or
     * remove "params".
     */
    public final HashMap arguments;

    /**
     * The int parameter is discarded; this overload is the only public way to construct the
     * action.
     */
    public SetupVehicleToCalverelAction(CalverelSetupParams params, int ignored) {
        this(params);
    }

    private SetupVehicleToCalverelAction(CalverelSetupParams params) {
        this.arguments = new HashMap();
        // Failing fast keeps a null out of the map at construction time.
        if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("params", params);
    }

    @Override
    public int getActionId() {
        return R.id.action_setupVehicleToCalverelSetup;
    }

    public CalverelSetupParams getParams() {
        return (CalverelSetupParams) this.arguments.get("params");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            CalverelSetupParams calverelSetupParams = (CalverelSetupParams) this.arguments.get("params");
            // The branch is decided by the class, not the object. Parcelable types use
            // putParcelable, otherwise Serializable types use putSerializable, and a null entry
            // goes through putParcelable either way.
            if (Parcelable.class.isAssignableFrom(CalverelSetupParams.class) || calverelSetupParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(calverelSetupParams));
            } else if (Serializable.class.isAssignableFrom(CalverelSetupParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(calverelSetupParams));
            } else {
                // If the class implements neither interface, this is reached on every call while
                // the key is present.
                throw new UnsupportedOperationException(CalverelSetupParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetupVehicleToCalverelAction setupVehicleToCalverelAction = (SetupVehicleToCalverelAction) obj;
        // Entries are compared by key presence first, then by params.equals, with null treated as
        // equal to null.
        if (this.arguments.containsKey("params") != setupVehicleToCalverelAction.arguments.containsKey("params")) {
            return false;
        }
        return getParams() != null ? getParams().equals(setupVehicleToCalverelAction.getParams()) : setupVehicleToCalverelAction.getParams() == null;
    }

    @Override
    public int hashCode() {
        return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionSetupVehicleToCalverelSetup(actionId=" + getActionId() + "){params=" + getParams() + "}";
    }
}
