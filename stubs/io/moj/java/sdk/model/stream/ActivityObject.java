// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.stream;

/** An activity as delivered in a push payload (see {@link BaseActivityObject} for the JSON). */
public class ActivityObject extends BaseActivityObject {
}
