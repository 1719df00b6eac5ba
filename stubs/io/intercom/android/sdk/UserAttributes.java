/*
 * Builder fills a map; build() copies it, so later builder calls leave built attributes unchanged.
 */
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (see Intercom): the user attributes the app sends with a registration. */
public final class UserAttributes {
    public final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withName(String name) { attributes.put("name", name); return this; }
        public Builder withEmail(String email) { attributes.put("email", email); return this; }
        public Builder withPhone(String phone) { attributes.put("phone", phone); return this; }
        public Builder withSignedUpAt(Long signedUpAt) { attributes.put("signed_up_at", signedUpAt); return this; }
        public Builder withCustomAttribute(String key, Object value) { attributes.put(key, value); return this; }
        public UserAttributes build() { return new UserAttributes(new HashMap<>(attributes)); }
    }
}
