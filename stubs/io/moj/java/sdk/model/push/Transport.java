// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.push;

/** Where an observer delivers its pushes. JSON: {"type": "Android", "deviceToken"}. */
public class Transport {
    private final String type;
    private final String deviceToken;

    private Transport(String type, String deviceToken) {
        this.type = type;
        this.deviceToken = deviceToken;
    }

    /** Push delivery to the Android device with this messaging token. */
    public static Transport a(String deviceToken) {
        return new Transport("Android", deviceToken);
    }
}
