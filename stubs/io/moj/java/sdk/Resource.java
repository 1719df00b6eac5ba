// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

/** Record collections that push observers can be attached to. */
public enum Resource {
    ACTIVITIES("activities");

    private final String path;

    Resource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
