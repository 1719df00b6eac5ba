/*
 * Directions for the setup-to-finish navigation action. They hold a non-null FinishSetupParams in
 * the arguments map under "params", write it into a Bundle for getArguments, and define equality
 * and hashing on that value.
 */
package app.nav;

import androidx.navigation.NavDirections;
import io.moj.mobile.android.fleet.feature.onboardingDevice.R;

import util.HashCodes;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams;

import java.io.Serializable;
import java.util.HashMap;

public final class SetupToFinishAction implements NavDirections {
    public final HashMap arguments;

    /**
     * The second argument is ignored; this constructor delegates to the private one.
     */
    public SetupToFinishAction(FinishSetupParams params, int ignored) {
        this(params);
    }

    private SetupToFinishAction(FinishSetupParams params) {
        this.arguments = new HashMap();
        // Null params is refused here, so getParams returns non-null unless the public map is
        // later altered.
        if (params == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("params", params);
    }

    @Override
    public int getActionId() {
        return R.id.action_setupToFinish;
    }

    public FinishSetupParams getParams() {
        return (FinishSetupParams) this.arguments.get("params");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("params")) {
            FinishSetupParams finishSetupParams = (FinishSetupParams) this.arguments.get("params");
            // The Parcelable check uses FinishSetupParams.class itself, so the branch depends only
            // on how the type is declared. If the type is neither Parcelable nor Serializable,
            // every call with the key present throws.
            if (Parcelable.class.isAssignableFrom(FinishSetupParams.class) || finishSetupParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(finishSetupParams));
            } else if (Serializable.class.isAssignableFrom(FinishSetupParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(finishSetupParams));
            } else {
                throw new UnsupportedOperationException(FinishSetupParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        SetupToFinishAction setupToFinishAction = (SetupToFinishAction) obj;
        // Key presence is compared before values, so an absent key and a null entry are not equal.
        if (this.arguments.containsKey("params") != setupToFinishAction.arguments.containsKey("params")) {
            return false;
        }
        return getParams() != null ? getParams().equals(setupToFinishAction.getParams()) : setupToFinishAction.getParams() == null;
    }

    @Override
    public int hashCode() {
        // A null params contributes 0, so hashing never throws on a null value.
        return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        return "ActionSetupToFinish(actionId=" + getActionId() + "){params=" + getParams() + "}";
    }
}
