/*
 * Fluent setters fill public fields; create() starts both null.
 */
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

/** Stand-in (see io.intercom.android.sdk.Intercom): an identified user's id and attributes. */
public final class Registration {
    public String userId;
    public UserAttributes userAttributes;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) { this.userId = userId; return this; }
    public Registration withUserAttributes(UserAttributes userAttributes) { this.userAttributes = userAttributes; return this; }
}
