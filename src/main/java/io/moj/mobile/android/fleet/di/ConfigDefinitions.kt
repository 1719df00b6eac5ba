package io.moj.mobile.android.fleet.di

import app.auth2.AuthInterceptor
import app.session.AccountAuthenticator
import okhttp3.OkHttpClient

/*
 * The fixed values appModule registers under qualifiers, and the client for video requests.
 */

/** Pattern of the dates the user reads and types (licence expiry, alert timeline dates). */
internal fun StringDefinition(): String = "MM/dd/yyyy"

/** Milliseconds to wait before reconnecting the vehicles websocket after it drops. */
internal fun LongDefinition(): Long = 5_000L

/** Page size of the fleet's vehicle list requests. */
internal fun IntegerDefinition(): Int = 50

/** Page size of the alert list requests. */
internal fun AlertsTopCountDefinition(): Int = 20

/** Page size of the alert timeline requests. */
internal fun TimelineTopCountDefinition(): Int = 20

/** Milliseconds between retries of a flow that failed. */
internal fun DefaultRetryDelayDefinition(): Long = 3_000L

/** Video requests (clips, live streams) carry the signed-in account's token. */
internal fun OkHttpClientVideoDefinition(authenticator: AccountAuthenticator): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(authenticator))
        .build()
