// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.stream;

/** What an activity did to its object; the key is what activity filters and JSON use. */
public enum ActivityObjectType {
    LEAVE("Leave"),
    ARRIVE("Arrive"),
    ANNOUNCE("Announce"),
    MOVE("Move"),
    REMOVE("Remove"),
    ADD("Add");

    private final String key;

    ActivityObjectType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
