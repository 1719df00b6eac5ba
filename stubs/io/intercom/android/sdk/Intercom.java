package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom messenger SDK (a hosted support-chat service that can't be had here; the
 * app's keys are placeholders, which the real SDK refuses, failing every later client() call). It keeps
 * the identified user in memory: initialize() once, then client() for registerIdentifiedUser and logout.
 */
public final class Intercom {
    private static Intercom instance;

    private final Application application;
    private Registration registration;
    public String pushToken;

    private Intercom(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (instance == null) instance = new Intercom(application);
    }

    public static synchronized Intercom client() {
        if (instance == null) throw new IllegalStateException("Intercom.initialize() was not called");
        return instance;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void logout() {
        registration = null;
    }
}
