/*
 * Builds the SDK Environment's accounts, API, push and websocket URLs for one PelrarioEnvironment.
 * For PROD, PREPROD, STAGING, TRIAL and CI, the accounts, API and push getters first check a
 * string resource for that environment and use it when it is non-empty. Otherwise, and always for
 * DEVELOP, LOAD and BETA, they format a moj.io host from urlPrefix plus getEnvironmentTag(). The
 * websocket getter checks a resource only for CI. getApiUrl() delegates to getApiUrl(2), so the
 * versioned API logic lives in one place.
 */
package io.moj.mobile.android.fleet.core.remote.environment

import io.moj.mobile.android.fleet.R
import android.content.Context
import io.moj.java.sdk.Environment
import java.util.Locale

open class PelrarioEnvironmentUrls(
    val context: Context,
    @JvmField val pelrarioEnvironment: PelrarioEnvironment ) : Environment {
    /**
     * Read once, when the object is built, from the prefix string resource; every generated host
     * starts with it.
     */
    val urlPrefix: String = context.getString(R.string.prefix)
    /**
     * %s receives urlPrefix followed by the environment tag, so for STAGING the host becomes
     * <prefix>phoenix-staging-identity.moj.io.
     */
    val identityUrlTemplate = "https://%sidentity.moj.io"

    /**
     * Maps each environment to a host segment, and PREPROD maps to "fut", not to its own name; the
     * trailing hyphen joins the tag to the service name. The when has no else branch, so every
     * environment must be listed here and also in the identical mapping in
     * PelrarioEnvironments.getEnvironmentTag.
     */
    fun getEnvironmentTag(): String {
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

    // A non-empty configured URL for the environment takes precedence over the generated one.
    override fun getAccountsUrl(): String? {
        // Each matching branch reads its resource twice, once to test it and once to return it;
        // DEVELOP, LOAD and BETA have no accounts resource and always reach the template.
        return if (pelrarioEnvironment == PelrarioEnvironment.PROD && context.getString(R.string.accounts_url_production).isNotEmpty()) {
            context.getString(R.string.accounts_url_production)
        } else if (pelrarioEnvironment == PelrarioEnvironment.PREPROD && context.getString(R.string.accounts_url_prepro).isNotEmpty()) {
            context.getString(R.string.accounts_url_prepro)
        } else if (pelrarioEnvironment == PelrarioEnvironment.STAGING && context.getString(R.string.accounts_url_staging).isNotEmpty()) {
            context.getString(R.string.accounts_url_staging)
        } else if (pelrarioEnvironment == PelrarioEnvironment.TRIAL && context.getString(R.string.accounts_url_trial).isNotEmpty()) {
            context.getString(R.string.accounts_url_trial)
        } else if (pelrarioEnvironment == PelrarioEnvironment.CI && context.getString(R.string.accounts_url_ci).isNotEmpty()) {
            context.getString(R.string.accounts_url_ci)
        } else String.format(Locale.US, identityUrlTemplate, urlPrefix + getEnvironmentTag())
    }

    /**
     * The no-argument form fixes the version at 2, so it yields a .../v2 URL from either a
     * configured base or a generated one.
     */
    override fun getApiUrl(): String? {
        return getApiUrl(2)
    }

    /**
     * This comes from the enum constant, not from the prefix string resource held in urlPrefix.
     */
    override fun getPrefix(): String? {
        return pelrarioEnvironment.prefix
    }

    /**
     * A configured push base gets "/v2" added, and the generated form also ends in /v2 via %d, so
     * both shapes end the same way.
     */
    override fun getPushUrl(): String? {
        return if (pelrarioEnvironment == PelrarioEnvironment.PROD && context.getString(R.string.push_url_production).isNotEmpty()) {
            context.getString(R.string.push_url_production) + "/v2"
        } else if (pelrarioEnvironment == PelrarioEnvironment.PREPROD && context.getString(R.string.push_url_prepro).isNotEmpty()) {
            context.getString(R.string.push_url_prepro) + "/v2"
        } else if (pelrarioEnvironment == PelrarioEnvironment.STAGING && context.getString(R.string.push_url_staging).isNotEmpty()) {
            context.getString(R.string.push_url_staging) + "/v2"
        } else if (pelrarioEnvironment == PelrarioEnvironment.TRIAL && context.getString(R.string.push_url_trial).isNotEmpty()) {
            context.getString(R.string.push_url_trial) + "/v2"
        } else if (pelrarioEnvironment == PelrarioEnvironment.CI && context.getString(R.string.push_url_ci).isNotEmpty()) {
            context.getString(R.string.push_url_ci) + "/v2"
        } else String.format(Locale.US, "https://%spush.moj.io/v%d", urlPrefix + getEnvironmentTag(), 2)
    }

    /**
     * PROD, PREPROD, STAGING and TRIAL ignore any configured URL here and always use the generated
     * wss host.
     */
    override fun getWsUrl(): String? {
        return when (pelrarioEnvironment) {
            PelrarioEnvironment.PROD, PelrarioEnvironment.PREPROD, PelrarioEnvironment.STAGING, PelrarioEnvironment.TRIAL -> java.lang.String.format(Locale.US,
                "wss://%sapi.moj.io/v%d",
                urlPrefix + getEnvironmentTag(),
                2
            )
            PelrarioEnvironment.CI -> context.getString(R.string.api_url_ci).ifEmpty { null }?.replaceFirst("http", "ws")?.plus("/v2")
                ?: String.format(Locale.US, "wss://%sapi.moj.io/v%d", urlPrefix + getEnvironmentTag(), 2)
            PelrarioEnvironment.DEVELOP, PelrarioEnvironment.LOAD, PelrarioEnvironment.BETA -> String.format(Locale.US, "wss://%sapi.moj.io/v%d", urlPrefix + getEnvironmentTag(), 2)
        }
    }

    /**
     * A configured base gets "/v$version", so version 3 yields base/v3; without one, version fills
     * %d in the generated https host.
     */
    override fun getApiUrl(version: Int): String? {
        return if (pelrarioEnvironment == PelrarioEnvironment.PROD && context.getString(R.string.api_url_production).isNotEmpty()) {
            "${context.getString(R.string.api_url_production)}/v$version"
        } else if (pelrarioEnvironment == PelrarioEnvironment.PREPROD && context.getString(R.string.api_url_prepro).isNotEmpty()) {
            "${context.getString(R.string.api_url_prepro)}/v$version"
        } else if (pelrarioEnvironment == PelrarioEnvironment.STAGING && context.getString(R.string.api_url_staging).isNotEmpty()) {
            "${context.getString(R.string.api_url_staging)}/v$version"
        } else if (pelrarioEnvironment == PelrarioEnvironment.TRIAL && context.getString(R.string.api_url_trial).isNotEmpty()) {
            "${context.getString(R.string.api_url_trial)}/v$version"
        } else if (pelrarioEnvironment == PelrarioEnvironment.CI && context.getString(R.string.api_url_ci).isNotEmpty()) {
            "${context.getString(R.string.api_url_ci)}/v$version"
        } else String.format(Locale.US, "https://%sapi.moj.io/v%d", urlPrefix + getEnvironmentTag(), version)
    }

    companion object {
    }
}
