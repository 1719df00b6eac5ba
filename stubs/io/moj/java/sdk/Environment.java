// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

/** Base URLs of one back-end environment. */
public interface Environment {
    String getAccountsUrl();

    String getApiUrl();

    String getApiUrl(int version);

    String getPrefix();

    String getPushUrl();

    String getWsUrl();
}
