/*
 * Describes one navigation action. It stores a single CalraVioVehicleArgs under the key
 * "calraVioVehicle", returns a fixed action id, and packs the argument into a Bundle when
 * arguments are requested. Equality and hashing depend on that argument and on the action id.
 */
package navigation;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

/**
 * Navigation action with one required argument. The key "calraVioVehicle" must be spelled the same
 * in the constructor, equals, getArguments() and the getter.
 */
public final class ToCalraVioTireSelector
implements NavDirections {
    /**
     * A raw map that holds the one argument, which is cast back to CalraVioVehicleArgs on every
     * read.
     */
    public final HashMap arguments = new HashMap();

    public ToCalraVioTireSelector(CalraVioVehicleArgs calraVioVehicleArgs, int i) {
        this(calraVioVehicleArgs);
    }

    private ToCalraVioTireSelector(CalraVioVehicleArgs calraVioVehicleArgs) {
        // A null argument makes construction fail with IllegalArgumentException, so a new instance
        // starts with a non-null value in the map.
        if (calraVioVehicleArgs == null) {
            throw new IllegalArgumentException("Argument \"calraVioVehicle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("calraVioVehicle", calraVioVehicleArgs);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ToCalraVioTireSelector other = (ToCalraVioTireSelector)object;
            if (this.arguments.containsKey("calraVioVehicle") != other.arguments.containsKey("calraVioVehicle")) {
                return false;
            }
            // This comparison handles null: two null arguments are equal, a single null is not,
            // and otherwise the arguments' own equals decides.
            if (this.getCalraVioVehicle() != null ? !this.getCalraVioVehicle().equals(other.getCalraVioVehicle()) : other.getCalraVioVehicle() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Navigation action id.
    @Override
    public final int getActionId() {
        // The same literal is repeated in hashCode and toString, so all three must change
        // together.
        return 2131363314;
    }

    // Arguments bundle for the navigation action.
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("calraVioVehicle")) {
            CalraVioVehicleArgs calraVioVehicleArgs = (CalraVioVehicleArgs)this.arguments.get("calraVioVehicle");
            // The test checks the class, not the instance. If CalraVioVehicleArgs implements
            // Parcelable, every value, null included, goes in as a parcelable. Otherwise the class
            // must be Serializable, or getArguments throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CalraVioVehicleArgs.class) || calraVioVehicleArgs == null) {
                bundle.putParcelable("calraVioVehicle", Parcelable.class.cast(calraVioVehicleArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(CalraVioVehicleArgs.class)) throw new UnsupportedOperationException(CalraVioVehicleArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                bundle.putSerializable("calraVioVehicle", Serializable.class.cast(calraVioVehicleArgs));
            }
        }
        return bundle;
    }

    public final CalraVioVehicleArgs getCalraVioVehicle() {
        return (CalraVioVehicleArgs)this.arguments.get("calraVioVehicle");
    }

    @Override
    public final int hashCode() {
        int calraVioVehicleHash = this.getCalraVioVehicle() != null ? this.getCalraVioVehicle().hashCode() : 0;
        // Combines the argument's hash, or 0 when it is null, with the action id, which matches
        // equals treating two null arguments as equal.
        return HashCodes.combine(31, calraVioVehicleHash, 31, 2131363314);
    }

    @Override
    public final String toString() {
        return "ToCalraVioTireSelector(actionId=2131363314){calraVioVehicle=" + this.getCalraVioVehicle() + "}";
    }

}
