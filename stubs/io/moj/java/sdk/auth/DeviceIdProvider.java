// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.auth;

/** Supplies a stable id for this installation. */
public interface DeviceIdProvider {
    String getId();
}
