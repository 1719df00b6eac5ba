/*
 * Pushes SharedPreferences changes into the per-key state flows of PreferenceFlowDispatcher by
 * re-reading each changed value.
 */
package app.preference.flow

import android.content.SharedPreferences
import io.moj.mobile.android.fleet.base.data.preference.PreferenceFlowDispatcher

class PreferenceChangeListener(
    private val dispatcher: PreferenceFlowDispatcher,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == null || key.isBlank()) return

        // Keys without a registered flow are ignored; the stored type decides how readValue reads
        // the new value.
        dispatcher.flowsByKey[key]?.let { (type, _, stateFlow) ->
            stateFlow.value = PreferenceFlowDispatcher.readValue(sharedPreferences!!, type, key)
        }
    }
}
