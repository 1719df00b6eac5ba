/*
 * Navigation directions to the install instructions destination, storing its non-null params under
 * the "params" key of a map. When the arguments are requested, that value goes into a Bundle as
 * Parcelable or Serializable according to the params class. equals, hashCode and toString derive
 * only from the stored params and the constant action ID.
 */
package selectdevice;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.InstallInstructionsParams;

import io.moj.mobile.android.fleet.feature.onboardingDevice.R;
import util.HashCodes;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the install instructions screen, carrying its
 * {@link InstallInstructionsParams}.
 */
public final class InstallInstructionsAction implements NavDirections {

    /**
     * The map is public and can be changed after construction, so "params" may later be missing or
     * null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker value is not used; construction goes through the null-checking constructor.
     */
    public InstallInstructionsAction(InstallInstructionsParams params, int marker) {
        this(params);
    }

    private InstallInstructionsAction(InstallInstructionsParams params) {
        // Rejecting null here means the map starts out with a non-null value.
        if (params == null) {
            throw new IllegalArgumentException(
                "Argument \"params\" is marked as non-null but was passed a null value.");
        }
        arguments.put("params", params);
    }

    @Override
    public final Bundle getArguments() {
        Bundle ret = new Bundle();
        if (arguments.containsKey("params")) {
            InstallInstructionsParams params = (InstallInstructionsParams) arguments.get("params");
            // Which interface the params class implements picks the Bundle method; a null entry
            // falls to the Parcelable branch and is stored as null.
            if (Parcelable.class.isAssignableFrom(InstallInstructionsParams.class)
                    || params == null) {
                ret.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(InstallInstructionsParams.class)) {
                ret.putSerializable("params", Serializable.class.cast(params));
            } else {
                throw new UnsupportedOperationException(InstallInstructionsParams.class.getName()
                        + " must implement Parcelable or Serializable or must be an"
                        + " Enum.");
            }
        }
        return ret;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_installInstructions;
    }

    public final InstallInstructionsParams getParams() {
        return (InstallInstructionsParams) arguments.get("params");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || InstallInstructionsAction.class != object.getClass()) return false;
        InstallInstructionsAction that = (InstallInstructionsAction) object;
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) return false;
        if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the params' onboarding device item rather than the params object, or 0 for
        // null params, together with the action ID.
        return HashCodes.combine(
            31,
            (getParams() != null ? getParams().getOnboardingDeviceItem().hashCode() : 0),
            31,
            R.id.action_to_installInstructions);
    }

    @Override
    public final String toString() {
        return "ActionToInstallInstructions(actionId="
                + R.id.action_to_installInstructions
                + "){"
                + "params="
                + getParams()
                + "}";
    }
}
