package io.moj.mobile.android.fleet.core.remote.environment

/**
 * The back-end environments the app can talk to. [prefix] is the short key an environment is
 * chosen by (the `env_prefix` setting, the environment switcher's rows).
 */
enum class PelrarioEnvironment(val prefix: String?) {
    CI("ci"),
    STAGING("staging"),
    PROD("prod"),
    PREPROD("preprod"),
    TRIAL("trial"),
    DEVELOP("develop"),
    LOAD("load"),
    BETA("beta");

    companion object {
        @JvmField
        val PREFIX_MAP: Map<String, PelrarioEnvironment> = entries.associateBy { it.prefix!! }
    }
}
