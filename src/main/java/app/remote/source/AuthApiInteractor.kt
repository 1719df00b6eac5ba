package app.remote.source

import settings.Settings2
import user.User2

/**
 * Both calls suspend, so callers must invoke them from a coroutine.
 */
interface AuthApiInteractor {

    suspend fun getSettings(): Settings2
    suspend fun getFeatures(): User2
}
