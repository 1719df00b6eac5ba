/*
 * Tests PictureInPicturePlayerView with two real ExoPlayer instances on a Robolectric activity
 * that uses the admin theme. setUp puts the view in PLAYBACK mode and gives it the main and small
 * players, and tearDown releases both. The first two tests check which player gets which item, the
 * swap, and play/pause. The last two build a second view on a created but unshown activity, whose
 * listener counts onPlayersUnavailable calls, to check when that report is made.
 */
package clipsjobs

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.widget.player.ForcePlayerView
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import io.moj.mobile.android.fleet.base.view.widget.player.PipPlayerViewMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The clip player's two-player view: which player gets which video, the
 * picture-in-picture swap, and play/pause reaching both players.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipPlayerViewTest {
    private lateinit var view: PictureInPicturePlayerView
    private lateinit var main: ExoPlayer
    private lateinit var small: ExoPlayer

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before the view is built so that its styled attributes resolve against
        // it.
        activity.setTheme(R.style.AppTheme_Admin)
        view = PictureInPicturePlayerView(activity)
        activity.setContentView(view)
        main = ExoPlayer.Builder(activity).build()
        small = ExoPlayer.Builder(activity).build()
        view.setMode(PipPlayerViewMode.PLAYBACK)
        view.setPlayers(main, small)
    }

    @After
    fun tearDown() {
        main.release()
        small.release()
    }

    /**
     * The items differ only in their last path segment, and the checks tell them apart by that
     * segment.
     */
    private fun item(name: String) = MediaItem.fromUri(Uri.parse("http://127.0.0.1/calverel/video/download/clip-2/$name"))

    @Test
    fun theFullScreenVideoGoesToTheMainPlayerAndAfterASwapToTheSmallOne() {
        // updateMediaItems returns true when it changed the items. The first item goes to the
        // full-screen (main) player and the second to the small one.
        assertTrue(view.updateMediaItems(item("external"), item("internal")))
        assertEquals("external", main.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        assertEquals("internal", small.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        // The same items again change nothing.
        assertFalse(view.updateMediaItems(item("external"), item("internal")))

        // The picture-in-picture button swaps the players between the two views.
        view.onPipToggle(view.requireViewById<ForcePlayerView>(R.id.first_player))
        // After the swap, the first element of getPlayers is the small player, so the next
        // full-screen item goes to it.
        assertTrue(view.getPlayersSwapped())
        assertSame(small, view.getPlayers()!!.first)
        // A null second item leaves the other player, here main, with no item at all.
        assertTrue(view.updateMediaItems(item("other"), null))
        assertEquals("other", small.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment)
        assertEquals(null, main.currentMediaItem)
    }

    @Test
    fun playAndPauseReachBothPlayers() {
        view.updateMediaItems(item("external"), item("internal"))
        // Setting playWhenReady on the view sets it on both players.
        view.setPlayWhenReady(true)
        assertTrue(main.playWhenReady && small.playWhenReady)
        // The centre button pauses both once they are set to play.
        view.mainPlayer!!.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.playWhenReady || small.playWhenReady)
    }

    /** A second view on a created (not yet shown) activity, counting the reports that reach its listener. */
    private fun unshownView(calls: IntArray): Pair<ActivityController<AppCompatActivity>, PictureInPicturePlayerView> {
        // Only create() is called, so the activity is neither started nor shown when the view is
        // added.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        controller.get().setTheme(R.style.AppTheme_Admin)
        val pip = PictureInPicturePlayerView(controller.get())
        controller.get().setContentView(pip)
        pip.setMode(PipPlayerViewMode.PLAYBACK)
        pip.setPlayersListener(object : PictureInPicturePlayerView.PlayersListener {
            // Only unavailability reports are counted, and calls is an IntArray so the count is
            // visible to the calling test.
            override fun onPlayersUnavailable() { calls[0]++ }
            override fun onSwapStateChanged(isSwapped: Boolean) {}
            override fun onPipModeChanged(isEnabled: Boolean) {}
            override fun onPlayerFailed(player: Player, error: PlaybackException) {}
        })
        return controller to pip
    }

    @Test
    fun playersSetBeforeTheViewIsShownReportOnceWhenShown() {
        val calls = intArrayOf(0)
        val (controller, pip) = unshownView(calls)
        pip.setPlayers(main, small)
        // The players are set before the activity is started, resumed and made visible.
        controller.start().resume().visible()
        // Without items, prepare ends the main player at once: one report, not one per listener set.
        main.prepare()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one report is expected, even though the players were set before the view was
        // shown.
        assertEquals(1, calls[0])
    }

    @Test
    fun afterASwapALeftViewNoLongerHearsItsPlayers() {
        val calls = intArrayOf(0)
        val (controller, pip) = unshownView(calls)
        controller.start().resume().visible()
        // Here the players are set after the view is shown and are then swapped.
        pip.setPlayers(main, small)
        pip.onPipToggle(pip.requireViewById<ForcePlayerView>(R.id.first_player))
        // Another screen replaces the view, which detaches it.
        controller.get().setContentView(View(controller.get()))
        main.prepare()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, calls[0])
    }
}
