/*
 * Pairs an application Context with an environment, makes the context public, and takes all URL
 * building from PelrarioEnvironmentUrls.
 */
package io.moj.mobile.android.fleet.core.remote.environment

import android.content.Context

class ContextPelrarioEnvironment(
    val appContext: Context,
    pelrarioEnvironment: PelrarioEnvironment
) : PelrarioEnvironmentUrls(appContext, pelrarioEnvironment) {

    companion object {}
}
