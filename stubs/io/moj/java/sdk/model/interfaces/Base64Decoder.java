// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.interfaces;

/** Decodes a base64 (JWT segment) string to text. */
public interface Base64Decoder {
    String decode(String encoded);
}
