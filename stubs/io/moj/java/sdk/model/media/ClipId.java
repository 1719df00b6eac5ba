// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.media;

/** Identifies a dashcam clip. JSON: {"id"}. */
public class ClipId {
    private final String id;

    public ClipId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
