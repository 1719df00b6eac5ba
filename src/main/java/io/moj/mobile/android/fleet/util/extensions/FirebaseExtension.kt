/*
 * Awaits fetching or deleting the Firebase messaging token and returns null on any failure instead
 * of throwing.
 */
package io.moj.mobile.android.fleet.util.extensions

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

suspend fun FirebaseMessaging.safeToken() = runCatching {
    token.await()
}.getOrNull()

suspend fun FirebaseMessaging.safeDeleteToken() = runCatching {
    deleteToken().await()
}.getOrNull()
