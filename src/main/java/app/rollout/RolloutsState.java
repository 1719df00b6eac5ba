/*
 * Abstract value type that exposes one set of NavigateHome rollout assignments.
 */
package app.rollout;

import java.util.Set;

public abstract class RolloutsState {

    public abstract Set<NavigateHome> getRolloutAssignments();
}
