// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.push;

/** Delivery priority of an observer's pushes; JSON carries the constant name. */
public enum Timing {
    HIGH
}
