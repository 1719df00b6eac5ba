/*
 * Exposes a single factory that builds argument-free directions for one fixed navigation action.
 */
package app.navigation2;

import androidx.navigation.ActionOnlyNavDirections;

public final class GlobalNavDirections {

    private GlobalNavDirections() {
    }

    public static ActionOnlyNavDirections toNavAction() {
        return new ActionOnlyNavDirections(2131361914);
    }
}
