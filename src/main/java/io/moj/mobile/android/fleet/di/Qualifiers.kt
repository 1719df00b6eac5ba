package io.moj.mobile.android.fleet.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/*
 * Names of the Koin definitions that share a type with others (several AppPreferences stores,
 * OkHttp clients, plain numbers and strings); a definition and its injection points use the same
 * qualifier.
 */

val dateFormatQualifier: Qualifier = named("dateFormat")
val fcmTokenQualifier: Qualifier = named("fcmToken")
val measuringSystemQualifier: Qualifier = named("measuringSystem")
val preferredLanguageQualifier: Qualifier = named("preferredLanguage")
val selectedFleetQualifier: Qualifier = named("selectedFleet")
val sessionStartTimestampQualifier: Qualifier = named("sessionStartTimestamp")
val notificationLastSyncTimestampQualifier: Qualifier = named("notificationLastSyncTimestamp")
val skipTutorialQualifier: Qualifier = named("skipTutorial")
val stringQualifier: Qualifier = named("string")
val okHttpClientVideoQualifier: Qualifier = named("okHttpClientVideo")
val okHttpClientImageQualifier: Qualifier = named("okHttpClientImage")
val longRunningDefaultReconnectRelayQualifier: Qualifier = named("longRunningDefaultReconnectRelay")
val fetchVehiclesTopCount: Qualifier = named("fetchVehiclesTopCount")
val localTimeOffsetQualifier: Qualifier = named("localTimeOffset")
