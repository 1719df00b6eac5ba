package app.listeners

import android.content.res.Configuration
import U1.a_2

/**
 * Lets callers register and unregister listeners for configuration changes.
 */
interface ConfigurationListenerHost {

    fun addOnConfigurationChangedListener(listener: a_2<Configuration>)

    fun removeOnConfigurationChangedListener(listener: a_2<Configuration>)
}
