package player.registry

import androidx.media3.exoplayer.ExoPlayer
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import android.content.Context

object PlayerRegistry {
    val players = HashMap<String, Pair<ExoPlayer, ExoPlayer>>()
    val factories = HashMap<String, (context: Context, fragment: BaseFragment) -> Pair<ExoPlayer, ExoPlayer>>()
    val keepPlaying = HashMap<String, Boolean>()
    val hidden = HashMap<String, Boolean>()

    /**
     * A stored pair wins over the factory, and a factory result is not cached here, so each call
     * without a stored pair builds a new one. Throws when neither is registered.
     */
    fun resolvePlayers(context: Context, fragment: BaseFragment, key: String) = (players[key] ?: factories[key]?.invoke(context, fragment))
        ?: throw IllegalStateException("ExoPlayers wasn't registered for that key")

    /**
     * Clears every map for the key so no stale flag outlives its players.
     */
    fun unregister(key: String) {
        players.remove(key)
        factories.remove(key)
        keepPlaying.remove(key)
        hidden.remove(key)
    }
}
