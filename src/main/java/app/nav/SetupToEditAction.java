/*
 * Navigation directions for the setup-to-edit action. They carry one required EditVehicleParams
 * under the key "params", turn it into a Bundle in getArguments, and compare and hash by that
 * value.
 */
package app.nav;

import androidx.navigation.NavDirections;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import util.HashCodes;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleParams;

import java.io.Serializable;
import java.util.HashMap;

public final class SetupToEditAction implements NavDirections {
    /**
     * Public and mutable, so entries can change after construction; the methods below read only
     * the "params" key.
     */
    public final HashMap arguments;

    /**
     * The int argument is not used; construction goes through the private constructor, which
     * checks params.
     */
    public SetupToEditAction(EditVehicleParams params, int ignored) {
        this(params);
    }

    private SetupToEditAction(EditVehicleParams params) {
        this.arguments = new HashMap();
        if (params == null) {
            // Rejects null up front, so getArguments never writes a null params from this constructor.
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("params", params);
    }

    @Override
    public int getActionId() {
        return R.id.action_setupToEdit;
    }

    public EditVehicleParams getParams() {
        return (EditVehicleParams) this.arguments.get("params");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            EditVehicleParams editVehicleParams = (EditVehicleParams) this.arguments.get("params");
            // The test is on the declared class, not on the runtime value, so the same branch is
            // taken for every instance. A null value, possible only if the arguments map is
            // changed, goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(EditVehicleParams.class) || editVehicleParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(editVehicleParams));
            } else if (Serializable.class.isAssignableFrom(EditVehicleParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(editVehicleParams));
            } else {
                throw new UnsupportedOperationException(EditVehicleParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        SetupToEditAction setupToEditAction = (SetupToEditAction) obj;
        // A map holding null under "params" and one without the key differ here, even though
        // getParams returns null for both.
        if (this.arguments.containsKey("params") != setupToEditAction.arguments.containsKey("params")) {
            return false;
        }
        return getParams() != null ? getParams().equals(setupToEditAction.getParams()) : setupToEditAction.getParams() == null;
    }

    @Override
    public int hashCode() {
        // The params hash, or 0 when null, is combined with the action id; equal objects share the
        // same class and therefore the same id, so they hash alike.
        return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionSetupToEdit(actionId=" + getActionId() + "){params=" + getParams() + "}";
    }

}
