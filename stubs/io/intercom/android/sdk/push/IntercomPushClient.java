package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

import io.intercom.android.sdk.Intercom;

/** Stand-in (see io.intercom.android.sdk.Intercom): tells Intercom's pushes apart and keeps the device token. */
public final class IntercomPushClient {
    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    /** The messenger is not here, so an Intercom push shows nothing. */
    public void handlePush(Application application, Map<String, String> message) {
    }

    public void sendTokenToIntercom(Application application, String token) {
        Intercom.client().pushToken = token;
    }
}
