/*
 * Runs the whole app under Robolectric against the local fleet server, signed in as the seed's
 * admin, and checks what the Clips tab and its clips' list, filters, details, share, play and
 * download controls do. The @Before starts a server and the @After stops it, so changes one test
 * makes on the server are not seen by the next. Helpers build on each other: clipsTab stores the
 * picked fleet and opens the tab, and clip2Download goes on from there to clip-2's download
 * dialog. The private click and clipsHome helpers search the view and fragment trees for what the
 * tests act on. Assertions read both the screen and the server's records.
 */
package clipsjobs

import android.content.ContentUris
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome.ClipsHomeFiltersBottomSheetDialog
import io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome.ClipsHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZoneId
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.shows

/** Dashcam clip jobs from the app's start: the seed's admin, whose fleet has a dashcam, on the Clips tab. */
@RunWith(RobolectricTestRunner::class)
class ClipsFromStartTest {
    companion object {
        /** Zone rules from threetenbp's own TZDB, set up before the app starts (the APK lacks threetenabp's asset copy). */
        @BeforeClass @JvmStatic
        fun zoneRules() { ZoneId.systemDefault() }
    }

    /**
     * Each test gets its own server here. The last test stops it itself so that it can restart one
     * from an edited seed.
     */
    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    private fun clipsTab(): FragmentActivity = FromStart.adminHome().also {
        // The fleet the admin picked before: the current-fleet flow waits for a stored pick.
        AppPreferences.SELECTED_FLEET_ID.setValue(it, "fleet-1")
        // The fleet pick is stored before the tab opens. Opening the tab first would leave the
        // current-fleet flow with no pick to wait for.
        FromStart.openTab(it, R.id.item_calverel, 3_000)
    }

    /**
     * Depth-first search over the activity's fragments and their child fragments. If no
     * ClipsHomeFragment is found, the null result makes the cast throw, which fails the test.
     */
    private fun clipsHome(activity: FragmentActivity): ClipsHomeFragment {
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
            // A fragment is checked before its children, so an outer match wins over a nested one.
            it as? ClipsHomeFragment ?: find(it.childFragmentManager.fragments)
        }
        return find(activity.supportFragmentManager.fragments) as ClipsHomeFragment
    }

    /**
     * Finds the first TextView whose whole text equals the given text, clicks it or the nearest
     * clickable view that holds it, then lets the app settle for 1 second.
     */
    private fun click(root: View, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text?.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // A missing label fails the test with the text it looked for.
        var view = find(root) ?: error("no \"$text\"")
        // The climb goes up to the nearest clickable ancestor, because a label inside a row is
        // often not clickable itself. It stops at the top of the view tree, where the parent is no
        // longer a View, and clicks that view even if it is not clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle(1_000)
    }

    /** The clips tab, then clip-2 ("Accident") and its player's download control. */
    private fun clip2Download(): FragmentActivity = clipsTab().also {
        FromStart.tap(it, "Accident", 3_000)
        // The control with id exo_pie_next is the one this helper treats as the download control.
        // The 2-second idle gives its dialog time to appear.
        it.requireViewById<View>(R.id.exo_pie_next).performClick()
        idle(2_000)
    }

    /**
     * Yields null while there is no dialog, while the latest dialog is not an AlertDialog, or
     * while it has no message view. Callers that poll it with waitFor therefore just see a
     * mismatch until the message shows.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * single fails the test unless exactly one clip record has this id. Statuses come back in the
     * order of the clip's contents array, for example two entries for clip-3.
     */
    private fun videoStatuses(clipId: String) = FleetServer.records("clips").single { it["id"].asString == clipId }
        .getAsJsonArray("contents").map { it.asJsonObject["videoStatus"].asString }

    @Test
    fun clipsTabShowsTheAvailableClipsAndTheFilterKeepsOneEventType() {
        val admin = clipsTab()
        val screen = StartApp.screenLines(admin).toString()
        // "Accident" is clip-2's event and "Speeding" is clip-3's event.
        assertTrue(screen, shows(admin, "Accident") && shows(admin, "Speeding"))
        // clip-1 is not available on the server, so its harsh braking is not listed.
        assertFalse(screen, shows(admin, "Harsh braking"))

        shadowOf(admin).clickMenuItem(R.id.action_clips_filters)
        idle(1_000)
        // The sheet is looked up by its tag in ClipsHomeFragment's child fragment manager, not in
        // the activity's fragment manager.
        val filters = clipsHome(admin).childFragmentManager.findFragmentByTag("tag_filters_dialog") as ClipsHomeFiltersBottomSheetDialog
        val sheet = filters.requireDialog().window!!.decorView
        // Tapping an event type in the sheet toggles it, so the first pass leaves Accident as the
        // only type selected.
        click(sheet, "Accident")
        sheet.requireViewById<View>(R.id.apply_button).performClick()
        idle(3_000)
        assertTrue(StartApp.screenLines(admin).toString(), shows(admin, "Accident"))
        assertFalse(StartApp.screenLines(admin).toString(), shows(admin, "Speeding"))

        // Harsh braking alone leaves no available clip: the list says so.
        FromStart.tap(admin, admin.getString(R.string.clips_filters_title), 1_000)
        // The second time, the sheet is opened from the on-screen filters title and taken from the
        // latest dialog rather than looked up by tag.
        val again = ShadowDialog.getLatestDialog().window!!.decorView
        // The first tap clears Accident and the second selects Harsh braking, leaving a filter
        // that only clip-1 matches.
        click(again, "Accident")
        click(again, "Harsh braking")
        again.requireViewById<View>(R.id.apply_button).performClick()
        idle(3_000)
        assertTrue(StartApp.screenLines(admin).toString(), shows(admin, admin.getString(R.string.clips_home_screen_empty_clips_heading)))
    }

    @Test
    fun aClipStillOnTheDashcamAsksBeforeRequestingItsUpload() {
        val admin = clipsTab()
        FromStart.tap(admin, "Speeding", 1_000)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(admin.getString(R.string.download_video_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancelling leaves the clip on the dashcam.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1_000)
        // Both of clip-3's videos are still OnDevice on the server, which shows that cancelling
        // sent no upload request.
        assertEquals(listOf("OnDevice", "OnDevice"), videoStatuses("clip-3"))
    }

    @Test
    fun tappingAnUploadedClipOpensItsDetails() {
        val admin = clipsTab()
        FromStart.tap(admin, "Accident", 3_000)
        assertEquals(R.id.clip_details_dest, FromStart.nav(admin).currentDestination?.id)
        assertTrue(shows(admin, "800 Robson St, Vancouver, BC") && shows(admin, "Dana Driver"))
        // The list's coach mark left with the list: nothing lies over the details.
        idle(2_000)
        val window = admin.window.decorView as android.view.ViewGroup
        // Looks for a DalmedexView among the window's top-level children, where a coach mark
        // overlay would sit.
        assertFalse((0 until window.childCount).any { window.getChildAt(it) is io.moj.motion.libraries.dalmedex.DalmedexView })
    }

    @Test
    fun theShareControlOfAClipOpensTheShareSheetThatCopiesItsLink() {
        val admin = clipsTab()
        FromStart.tap(admin, "Accident", 3_000)
        // The control with id exo_ffwd is the one that opens the share sheet.
        admin.requireViewById<View>(R.id.exo_ffwd).performClick()
        idle(2_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shows(admin, admin.getString(R.string.clip_share_subtitle)))
        click(sheet, admin.getString(R.string.clip_share_copy_link))
        idle(2_000)
        val clip = (admin.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip
        // The copied link is the server's share link for clip-2, built on the local server's
        // address.
        assertEquals("http://127.0.0.1:18080/share/clips/clip-2", clip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun theAccidentOfATripOnADriversTimelineOpensItsClip() {
        // Dana Driver's trip today, with an accident whose dashcam clip is clip-2.
        FromStart.startServerWithTripToday { trip, start -> trip
            .put("harshEvents", JSONArray().put(JSONObject().put("state", JSONObject().put("type", "Accident"))
                .put("location", JSONObject().put("latitude", 49.27).put("longitude", -123.118).put("timestamp", start.plusSeconds(1800).toEpochMilli()))))
            .put("calverelEvents", JSONArray().put(JSONObject().put("clipId", "clip-2").put("videoType", "Accident"))) }

        val admin = FromStart.adminHome()
        FromStart.openTab(admin, R.id.item_drivers)
        FromStart.tap(admin, "Dana Driver")
        // Tab index 1 of the driver's details is the one that holds the trip timeline with the
        // accident row.
        admin.requireViewById<TabLayout>(R.id.details_tab_layout).getTabAt(1)!!.select()
        idle(4_000)
        admin.requireViewById<View>(R.id.tripAccidentRow).performClick()
        idle(3_000)
        assertEquals(StartApp.screenLines(admin).toString(), R.id.clip_details_dest, FromStart.nav(admin).currentDestination?.id)
        assertTrue(shows(admin, "Dec 13, 2026"))
    }

    @Test
    fun thePlayControlOfAClipOpensTheFullScreenPlayerOnTheSameVideo() {
        val admin = clipsTab()
        FromStart.tap(admin, "Accident", 3_000)
        admin.requireViewById<View>(R.id.exo_play_pause).performClick()
        idle(2_000)
        assertEquals(R.id.pip_full_screen_dest, FromStart.nav(admin).currentDestination?.id)
        // The full-screen player takes over the details' players, so it shows the clip's external video.
        val player = admin.requireViewById<PictureInPicturePlayerView>(R.id.pipPlayerView)
        // Checks the player's current media item, so the test proves which video is loaded, not
        // what the screen shows. The URL names clip-2 and its video-2e.
        assertEquals("http://127.0.0.1:18080/calverel/video/download/clip-2/video-2e", player.mainPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun theDownloadControlSavesTheClipsVideosToTheGallery() {
        val admin = clip2Download()
        // Both channels name the seed's 140-byte video.
        assertTrue(StartApp.screenLines(admin).toString(), dialogMessage()!!.contains("280 B"))
        FromStart.tap(admin, admin.getString(R.string.clip_download_mobile_data_positive))
        // waitFor polls until the downloaded message replaces the prompt, because the download
        // runs asynchronously.
        FromStart.waitFor { dialogMessage() == admin.getString(R.string.event_downloaded) }
        assertEquals(admin.getString(R.string.event_downloaded), dialogMessage())
        // The gallery holds each channel's video, copied whole.
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Maps each gallery video's display name to its full bytes, read back through the content
        // resolver by its row id.
        fun gallery() = admin.contentResolver.query(videos, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use { c ->
            buildMap { while (c.moveToNext()) put(c.getString(1), admin.contentResolver.openInputStream(ContentUris.withAppendedId(videos, c.getLong(0)))!!.use { it.readBytes().toList() }) } }
        // Waits for both rows, since the two channels' videos may land in the gallery at different
        // times.
        FromStart.waitFor { gallery().size == 2 }
        val video = java.io.File("stubs/server/videos/clip-2.mp4").readBytes().toList()
        // Each name is "Force_" followed by the video id, and both files must match the stub video
        // byte for byte.
        assertEquals(mapOf("Force_video-2e.mp4" to video, "Force_video-2i.mp4" to video), gallery())
    }

    @Test
    fun aClipWhoseVideoTheServerNoLongerHasEndsInTheDownloadFailureDialog() {
        // clip-2's videos are uploaded but the server holds no file for them: it answers 404.
        val seed = JSONObject(java.io.File("stubs/server/seed.json").readText())
        val clips = seed.getJSONArray("clips")
        // Removes the "file" key from every content of every clip, so the server holds clip
        // records but no files for them.
        for (i in 0 until clips.length()) clips.getJSONObject(i).optJSONArray("contents")?.let { for (j in 0 until it.length()) it.getJSONObject(j).remove("file") }
        // Stops the server the @Before started before a new one is started from the edited seed.
        FleetServer.stop()
        FromStart.startServer(seed.toString())
        val admin = clip2Download()
        FromStart.tap(admin, admin.getString(R.string.clip_download_mobile_data_positive))
        // A 404 on the video ends in the same no-internet warning dialog that a lost connection
        // would show.
        FromStart.waitFor { dialogMessage() == admin.getString(R.string.dialog_warning_msg_no_internet) }
        assertTrue(StartApp.screenLines(admin).toString(), shows(admin, admin.getString(R.string.error_no_internet)))
    }
}
