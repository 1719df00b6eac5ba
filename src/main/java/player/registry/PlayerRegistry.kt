/*
 * A process-wide registry, keyed by string, that holds a pair of ExoPlayers with the state that
 * goes with it. A key can have a stored pair or a factory that builds one, plus a keep-playing
 * flag and a swapped flag. All four maps are plain HashMaps shared by every caller. unregister
 * clears all four entries for a key.
 */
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
     * The stored pair wins; if there is none, the factory runs and its new pair is not stored, so
     * each such call builds another pair. If the key has neither, this throws
     * IllegalStateException.
     */
    fun resolvePlayers(context: Context, fragment: BaseFragment, key: String) = (players[key] ?: factories[key]?.invoke(context, fragment))
        ?: throw IllegalStateException("ExoPlayers wasn't registered for that key")

    /**
     * Overwrites any pair already stored under the key.
     */
    fun register(key: String, players: Pair<ExoPlayer, ExoPlayer>) {
        this.players[key] = players
    }

    fun registerFactory(key: String, initialization: (context: Context, fragment: BaseFragment) -> Pair<ExoPlayer, ExoPlayer>) {
        factories[key] = initialization
    }

    /** The stored pair, or a new one from the factory that is then stored for the key. */
    fun resolveAndSaveIfNeeded(context: Context, fragment: BaseFragment, key: String) =
        players.getOrPut(key) { resolvePlayers(context, fragment, key) }

    fun registerKeepPlaying(key: String, keep: Boolean) {
        keepPlaying[key] = keep
    }

    /**
     * Null means no flag was ever registered for the key, which is not the same as false.
     */
    fun shouldKeepPlaying(key: String): Boolean? = keepPlaying[key]

    /** Whether the players are swapped for the key. */
    fun registerVisibility(key: String, swapped: Boolean) {
        hidden[key] = swapped
    }

    /**
     * Null if registerVisibility was never called for the key.
     */
    fun getVisibility(key: String): Boolean? = hidden[key]

    fun unregister(key: String) {
        players.remove(key)
        factories.remove(key)
        keepPlaying.remove(key)
        hidden.remove(key)
    }
}
