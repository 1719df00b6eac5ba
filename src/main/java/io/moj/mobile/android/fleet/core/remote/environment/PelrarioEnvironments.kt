/*
 * Turns an environment name into a ContextPelrarioEnvironment, and gives an environment's host tag
 * without needing a Context.
 */
package io.moj.mobile.android.fleet.core.remote.environment

import android.content.Context

object PelrarioEnvironments {

    /**
     * Returns null for a null name, and also for a name that is not exactly an enum constant,
     * because valueOf is case-sensitive ("prod" fails) and its IllegalArgumentException is caught.
     */
    @JvmStatic
    fun fromName(context: Context, name: String?): ContextPelrarioEnvironment? {
        if (name == null) {
            return null
        }
        return try {
            ContextPelrarioEnvironment(
                context,
                PelrarioEnvironment.valueOf(name)
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Same mapping as PelrarioEnvironmentUrls.getEnvironmentTag, and the two must change together;
     * for example, PREPROD gives "phoenix-fut-".
     */
    @JvmStatic
    fun getEnvironmentTag(pelrarioEnvironment: PelrarioEnvironment): String {
        return "phoenix-" + when (pelrarioEnvironment) {
            PelrarioEnvironment.PROD -> "production"
            PelrarioEnvironment.PREPROD -> "fut"
            PelrarioEnvironment.STAGING -> "staging"
            PelrarioEnvironment.TRIAL -> "trial"
            PelrarioEnvironment.DEVELOP -> "develop"
            PelrarioEnvironment.LOAD -> "load"
            PelrarioEnvironment.CI -> "ci"
            PelrarioEnvironment.BETA -> "beta"
        } + "-"
    }
}
