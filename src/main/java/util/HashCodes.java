package util;

/**
 * Last step of the hashCode of the generated navigation argument and direction classes.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Returns (acc + hash) * multiplier + actionId. */
    public static int combine(int acc, int hash, int multiplier, int actionId) {
        return (acc + hash) * multiplier + actionId;
    }
}
