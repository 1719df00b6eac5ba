/*
 * Exercises the clips interactor and repository without the UI, against the local server. setUp
 * signs in as the admin, builds a Retrofit CalverelApi that uses the app module's Gson, opens an
 * in-memory Room database, and wires DefaultClipsRepository under DefaultClipsInteractor. Tests
 * reload clips from the server into the database and then read them back through the interactor's
 * flows, so a reload has to come before the observe call it checks. The last test checks the
 * equality of ArrowCoachMark on its own.
 */
package clipsjobs

import androidx.room.Room
import android.view.View
import app.state.Resource2
import dalmedex.overlay.ArrowCoachMark
import data.mapping.ThrowableMapper
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.feature.calverel.data.DefaultClipsRepository
import io.moj.mobile.android.fleet.feature.calverel.domain.DefaultClipsInteractor
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.toClipItemModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import norratec.CalverelApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.Gson
import io.moj.mobile.android.fleet.di.appModule
import io.moj.motion.libraries.dalmedex.ImageToCoachMarkPosition
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer

/**
 * Dashcam clips (with their share links and playback links) through the clips interactor and
 * repository as calverelModule wires them, with the app's Room database and JSON mapper, against
 * the server stand-in, signed in as the admin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipsJobsTest {
    /**
     * Closed in tearDown, so each test starts from an empty in-memory database.
     */
    private lateinit var db: FleetDatabase
    private lateinit var clips: DefaultClipsInteractor

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val url = TestServer.start()
        val environment = TestServer.environment(url)
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        // The app module holds the JSON mapper the app's clients use.
        val gson: Gson = koinApplication { androidContext(app); modules(appModule) }.koin.get()
        // A slash is added because Retrofit requires a base URL that ends in "/".
        val api = Retrofit.Builder().baseUrl("$url/").client(http)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(CalverelApi::class.java)
        // Main-thread queries are allowed because runBlocking runs the Room calls on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(app, FleetDatabase::class.java).allowMainThreadQueries().build()
        // The throwable mapper gets the same Gson as the API, so error bodies are parsed the way
        // the app parses them.
        clips = DefaultClipsInteractor(DefaultClipsRepository(db.clipsDao(), api, environment, app), ThrowableMapper(gson))
    }

    @After
    fun tearDown() {
        db.close()
        FleetServer.stop()
    }

    @Test
    fun reloadingTheFleetShowsItsAvailableClips() = runBlocking {
        val page = clips.reloadClipsForFleet("fleet-1", 10, emptyList())
        assertTrue(page is Resource2.Success)
        // clip-1 is not available on the server yet, so it is left out.
        val shown = clips.observeClipsByType("fleet-1", emptyList()).first()
        assertEquals(setOf("clip-2", "clip-3"), shown.map { it.id }.toSet())
        val clip = shown.single { it.id == "clip-2" }
        assertEquals(ClipEventType.ACCIDENT, clip.eventType)
        assertEquals("Dana Driver", clip.driverName)
        assertTrue(clip.isFullyUploaded)
    }

    @Test
    fun aFilterWithoutMatchingClipsShowsNone() = runBlocking {
        clips.reloadClipsForFleet("fleet-1", 10, listOf(ClipEventType.HARSH_BRAKE))
        // Harsh braking is only clip-1's event, and clip-1 is not available, so the filtered list
        // is empty.
        assertEquals(emptyList<String>(), clips.observeClipsByType("fleet-1", listOf(ClipEventType.HARSH_BRAKE)).first().map { it.id })
    }

    @Test
    fun requestingTheUploadOfAClipOnTheDashcamMarksItsVideosRequested() = runBlocking {
        // The first emission of the transfer flow already carries both channels as Requested.
        val clip = clips.transferEventClip("fleet-1", "clip-3").first()
        assertEquals(ApiCalverelContent.ContentStatus.Requested, clip.externalVideoStatus)
        assertEquals(ApiCalverelContent.ContentStatus.Requested, clip.internalVideoStatus)
        // Mapped to the list's UI model, a requested clip shows as in progress.
        assertEquals(ClipItemModel.State.InProgress, clip.toClipItemModel(RuntimeEnvironment.getApplication()).state)
    }

    @Test
    fun shareLinkComesFromTheServerAndAnUnknownClipFails() = runBlocking {
        // The cast throws if the result is a Failure, which fails the test.
        val link = clips.shareClipLink("clip-2") as Resource2.Success
        assertTrue(link.value, link.value.endsWith("/share/clips/clip-2"))
        assertTrue(clips.shareClipLink("no-such-clip") is Resource2.Failure)
    }

    @Test
    fun aClipLoadedForTheFleetAndItsVehicleIsShownOnceInTheFleetList() = runBlocking {
        clips.reloadClipsForFleet("fleet-1", 10, emptyList())
        clips.reloadClipsForVehicle("fleet-1", "fv-1", 10)
        val shown = clips.observeClipsByType("fleet-1", emptyList()).first()
        // The ids are sorted rather than turned into a set, so a clip stored twice would show up
        // as a repeated id.
        assertEquals(listOf("clip-2", "clip-3"), shown.map { it.id }.sorted())
    }

    @Test
    fun playbackLinkOfAnUploadedVideo() = runBlocking {
        val link = clips.getVideoPlaybackUrl("clip-2", "video-2e") as Resource2.Success
        assertTrue(link.value, link.value.endsWith("/calverel/video/download/clip-2/video-2e"))
    }

    @Test
    fun coachMarksThatAreEqualAreOneInAHashSet() {
        val app = RuntimeEnvironment.getApplication()
        val anchor = View(app)
        fun mark(view: View?) = ArrowCoachMark.Builder(app, ImageToCoachMarkPosition.CLOCK_3_TAIL_BOTTOM)
            .apply { view?.let { anchorView(it) } }.text("Download").build()
        // Marks on the same anchor, or both without one, are equal, so a set keeps one of each.
        assertEquals(1, hashSetOf(mark(anchor), mark(anchor)).size)
        assertEquals(1, hashSetOf(mark(null), mark(null)).size)
    }
}
