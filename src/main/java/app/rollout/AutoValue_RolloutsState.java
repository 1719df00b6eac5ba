/*
 * Concrete holder for RolloutsState: it keeps the set of NavigateHome assignments in a final field
 * and bases equality and hashing on that set. It keeps the exact reference it was given, without
 * copying it.
 */
package app.rollout;

import java.util.Set;

public final class AutoValue_RolloutsState extends RolloutsState {

  private final Set<NavigateHome> rolloutAssignments;

  public AutoValue_RolloutsState(
      Set<NavigateHome> rolloutAssignments) {
    // Null is rejected up front, so equals and hashCode can call the set's methods without checks.
    if (rolloutAssignments == null) {
      throw new NullPointerException("Null rolloutAssignments");
    }
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public Set<NavigateHome> getRolloutAssignments() {
    return rolloutAssignments;
  }

  @Override
  public String toString() {
    return "RolloutsState{"
        + "rolloutAssignments=" + rolloutAssignments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RolloutsState, not just this class, and compares through the getter, so
    // different implementations holding equal sets count as equal.
    if (o instanceof RolloutsState) {
      RolloutsState that = (RolloutsState) o;
      return this.rolloutAssignments.equals(that.getRolloutAssignments());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The seed 1 times 1000003 is XORed with the set hash. An empty set has hash 0, so it gives
    // 1000003.
    h$ *= 1000003;
    h$ ^= rolloutAssignments.hashCode();
    return h$;
  }
}
