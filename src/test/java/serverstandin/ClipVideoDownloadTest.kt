/*
 * Checks the clip download path against the local test server using a signed-in HTTP client. The
 * clips interactor resolves a video's playback link and sums the sizes behind links, and the app's
 * DownloadManager fetches a link into a file. setUp builds the API with the Gson from the app's
 * Koin module, two in-memory Room databases and the interactor; tearDown closes the databases and
 * stops FleetServer. Tests resolve links with link() and hand them to downloadState(), which polls
 * until the download ends.
 */
package serverstandin

import android.os.Looper
import coroutines.CoroutineContextProvider
import androidx.room.Room
import app.state.Resource2
import com.google.gson.Gson
import data.mapping.ThrowableMapper
import download.Download
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.di.appModule
import io.moj.mobile.android.fleet.feature.calverel.data.DefaultClipsRepository
import io.moj.mobile.android.fleet.feature.calverel.domain.DefaultClipsInteractor
import io.moj.mobile.android.fleet.library.downloadManager.DownloadManager
import io.moj.mobile.android.fleet.library.downloadManager.data.database.DownloadsDatabase
import kotlinx.coroutines.runBlocking
import norratec.CalverelApi
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer
import java.io.File

/**
 * A clip's download: the size the download dialog shows (HEAD on the clip's video links, added up)
 * and the download of a video through the app's DownloadManager, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClipVideoDownloadTest {
    /**
     * Rebuilt in setUp for every test. The two databases live in memory and are closed in
     * tearDown.
     */
    private lateinit var db: FleetDatabase
    private lateinit var downloadsDb: DownloadsDatabase
    private lateinit var clips: DefaultClipsInteractor
    private lateinit var http: OkHttpClient

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val url = TestServer.start()
        http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        // koinApplication builds a separate Koin instance without starting the global context, so
        // only the Gson is taken from appModule.
        val gson: Gson = koinApplication { androidContext(app); modules(appModule) }.koin.get()
        val api = Retrofit.Builder().baseUrl("$url/").client(http)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(CalverelApi::class.java)
        // Main-thread queries are allowed because Robolectric runs the test on the main thread.
        db = Room.inMemoryDatabaseBuilder(app, FleetDatabase::class.java).allowMainThreadQueries().build()
        downloadsDb = Room.inMemoryDatabaseBuilder(app, DownloadsDatabase::class.java).allowMainThreadQueries().build()
        clips = DefaultClipsInteractor(DefaultClipsRepository(db.clipsDao(), api, TestServer.environment(url), app), ThrowableMapper(gson))
    }

    @After
    fun tearDown() {
        db.close()
        downloadsDb.close()
        FleetServer.stop()
    }

    /**
     * The cast to Success makes any failed lookup fail the test with a ClassCastException, rather
     * than passing a missing link on.
     */
    private fun link(videoId: String) = runBlocking { (clips.getVideoPlaybackUrl("clip-2", videoId) as Resource2.Success).value }

    /**
     * A new DownloadManager is made for each call. The empty CoroutineContextProvider object
     * overrides nothing, so the interface's defaults apply, and the download is recorded under the
     * id clip-2.
     */
    private fun downloadState(url: String, client: OkHttpClient = http): Download.DownloadState {
        val manager = DownloadManager(object : CoroutineContextProvider {}, RuntimeEnvironment.getApplication(), downloadsDb.downloadDao(), client)
        manager.addDownload("clip-2", url)
        // Polls every 20 ms for up to 10 seconds of wall time. Each pass idles the main looper so
        // posted work runs, then reads the state of the single download; that state is null if the
        // list is empty or holds more than one. Only Completed and Failed end the loop, and any
        // other state past the deadline fails the assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = manager.getDownloadList().singleOrNull()?.state
            if (state is Download.DownloadState.CompletedState || state is Download.DownloadState.FailedState) return state
            assertTrue("download did not end: $state", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadShowsTheVideosSizeAndSavesTheVideo() {
        val video = File("stubs/server/videos/clip-2.mp4").readBytes()
        // The assertion expects each of the two links to report the stub file's length. For
        // example, a 1,000-byte file must give a total of 2000.
        val size = runBlocking { clips.getClipsSize(link("video-2i"), link("video-2e")) } as Resource2.Success
        assertEquals(2L * video.size, size.value)
        // The saved file must match the stub byte for byte.
        val done = downloadState(link("video-2e")) as Download.DownloadState.CompletedState
        assertArrayEquals(video, done.file.readBytes())
    }

    @Test
    fun aVideoTheServerDoesNotHoldFailsTheDownload() {
        // Swapping the video id inside a resolved link keeps the host and the rest of the path
        // while naming a video the server does not hold.
        val missing = link("video-2e").replace("video-2e", "video-none")
        // getClipsSize accepts a null second link, so only the missing video is measured.
        assertTrue(runBlocking { clips.getClipsSize(missing, null) } is Resource2.Failure)
        assertTrue(downloadState(missing) is Download.DownloadState.FailedState)
    }

    @Test
    fun anEmptyVideoEndsTheDownloadWithAnEmptyFile() {
        // The interceptor answers every request itself with a 200 and a zero-byte body, without
        // calling proceed, so the localhost URL is never contacted.
        val emptyBody = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ByteArray(0).toResponseBody(null)).build()
        }.build()
        val done = downloadState("http://localhost/clips/empty.mp4", emptyBody) as Download.DownloadState.CompletedState
        assertEquals(0L, done.file.length())
    }
}
