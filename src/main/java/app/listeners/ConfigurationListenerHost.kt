/*
 * Declares a host that accepts and drops Consumer callbacks taking a Configuration; implementers
 * decide when to call them.
 */
package app.listeners

import android.content.res.Configuration
import androidx.core.util.Consumer
interface ConfigurationListenerHost {

    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
