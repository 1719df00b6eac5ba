/*
 * Holds the navigation arguments for a web-view screen: a required "urlPath" string and an
 * optional "title" string, both kept in a map. fromBundle rejects a missing or null urlPath. It
 * stores title as the bundle's value, or null when absent, so both keys exist after it returns.
 * The getters read the map, and equals, hashCode and toString build on them.
 */
package io.moj.mobile.android.fleet.view;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        // Presence is checked before nullness so each failure gets its own message.
        if (HashUtils.containsArgument(WebViewFragmentArgs.class, bundle, "urlPath")) {
            String string = bundle.getString("urlPath");
            if (string != null) {
                webViewFragmentArgs.arguments.put("urlPath", string);
                // title is put even when absent, as null, so getTitle returns null and
                // containsKey("title") is true for every instance built by fromBundle.
                if (bundle.containsKey("title")) {
                    webViewFragmentArgs.arguments.put("title", bundle.getString("title"));
                } else {
                    webViewFragmentArgs.arguments.put("title", null);
                }
                return webViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"urlPath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"urlPath\" is missing and does not have an android:defaultValue");
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final String getUrlPath() {
        return (String) this.arguments.get("urlPath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        if (this.arguments.containsKey("urlPath") != webViewFragmentArgs.arguments.containsKey("urlPath")) {
            return false;
        }
        // urlPath is compared null-safely, then title key presence, then the title value; any
        // mismatch returns false.
        if (getUrlPath() == null ? webViewFragmentArgs.getUrlPath() == null : getUrlPath().equals(webViewFragmentArgs.getUrlPath())) {
            if (this.arguments.containsKey("title") != webViewFragmentArgs.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? webViewFragmentArgs.getTitle() == null : getTitle().equals(webViewFragmentArgs.getTitle())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the result is 31 * 31 = 961. With urlPath hashing to u
        // and title null, it is (u + 31) * 31.
        return ((getUrlPath() != null ? getUrlPath().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WebViewFragmentArgs{urlPath=" + getUrlPath() + ", title=" + getTitle() + "}";
    }

    private WebViewFragmentArgs() {
    }

    private WebViewFragmentArgs(HashMap hashMap) {
        // Copies every entry of the given map into arguments.
        this.arguments.putAll(hashMap);
    }
}
