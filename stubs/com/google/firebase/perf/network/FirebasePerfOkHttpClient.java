/*
 * Stand-in for Firebase Performance Monitoring's OkHttp wrapper (com.google.firebase:firebase-perf
 * is not served on Maven Central). It sends the call as OkHttp does; no network trace is recorded.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
