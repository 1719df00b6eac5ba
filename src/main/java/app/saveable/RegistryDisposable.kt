/*
 * Ties a child registry's lifetime to a Disposable, so its saved values are written back into the
 * holder before the holder forgets it.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import effect.Disposable

/**
 * Stores the registry's saved state into the holder and unregisters the key when disposed.
 */
class RegistryDisposable(
    val registry: SaveableStateHolderImpl.RegistryHolder,
    val saveableStateHolder: SaveableStateHolderImpl,
    val key: Any
) : Disposable {
     override fun dispose() {
        val saveableStateHolder = saveableStateHolder
        val savedStates = saveableStateHolder.savedStates
        val registry = registry
        // Only registries flagged shouldSave write back. An empty save removes any earlier entry
        // instead of storing an empty map.
        if (registry.shouldSave) {
            val states = registry.registry.performSave()
            if (states.isEmpty()) {
                savedStates.remove(registry.key)
            } else {
                savedStates[registry.key] = states
            }
        }
        // Runs whether or not state was saved, and removes by the key passed to this object, not
        // by registry.key.
        saveableStateHolder.registryHolders.remove(key)
    }
}
