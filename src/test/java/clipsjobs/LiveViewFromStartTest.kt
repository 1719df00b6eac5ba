/*
 * Runs the app under Robolectric from the admin's start, opens Van 1 from the Vehicles tab and
 * checks its Live tab. The test checks the stream URL the player loads, and checks that a clip
 * still on the dashcam asks before its upload. As in the other from-start tests, each test starts
 * its own server and the @After stops it.
 */
package clipsjobs

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZoneId
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.shows

/** Live view of a vehicle's dashcam: the Live tab of Van 1, opened from the admin's Vehicles tab. */
@RunWith(RobolectricTestRunner::class)
class LiveViewFromStartTest {
    companion object {
        /**
         * Loads the zone rules before the app starts, as ClipsFromStartTest does for the same
         * reason.
         */
        @BeforeClass @JvmStatic
        fun zoneRules() { ZoneId.systemDefault() }
    }

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun theLiveTabPlaysTheDashcamsStreamAndListsTheVehiclesClips() {
        val admin = FromStart.adminHome()
        FromStart.openVehicle(admin, "Van 1")
        FromStart.tap(admin, "Live", 3_000)
        val screen = StartApp.screenLines(admin).toString()
        assertTrue(screen, shows(admin, "Go live") && shows(admin, "Accident") && shows(admin, "Speeding"))

        FromStart.tap(admin, "Go live", 3_000)
        val player = admin.requireViewById<PictureInPicturePlayerView>(R.id.player_view)
        // Compares the player's current media item, which proves that the stream is actually
        // loaded rather than only offered.
        assertEquals("http://127.0.0.1:18080/calverel/860000000000001/live/EXTERNAL",
            player.mainPlayer?.currentMediaItem?.localConfiguration?.uri.toString())

        // A clip still on the dashcam asks before its upload; cancelling leaves it there.
        FromStart.tap(admin, "Speeding", 1_000)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The Live tab uses a different message resource for this dialog than the Clips tab's
        // download_video_dialog_message.
        assertEquals(admin.getString(R.string.download_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1_000)
        // Both of clip-3's videos stay OnDevice on the server after the cancel.
        assertEquals(listOf("OnDevice", "OnDevice"), FleetServer.records("clips").single { it["id"].asString == "clip-3" }
            .getAsJsonArray("contents").map { it.asJsonObject["videoStatus"].asString })
    }
}
