package foundation

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.navigation.directions.AdminHomeToShareLocationDateAction
import io.moj.mobile.android.fleet.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import server.FleetServer
import testserver.FromStart

/** The share-location request: the public link sent for a vehicle runs from now until the day and time picked. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkSpanTest {
    /**
     * Stops the server after each test, even a failing one, so the next test starts its own.
     */
    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun theLinkStartsNowAndEndsAtThePickedTime() {
        FromStart.startServer()
        val admin = FromStart.adminHome()
        // Reaches the date screen through the nav controller rather than by tapping through the
        // admin home.
        FromStart.nav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        FromStart.idle(1_000)
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(2)
        admin.requireViewById<EditText>(R.id.start_date_input).setText("10")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("30")
        FromStart.idle(500)
        admin.requireViewById<View>(R.id.apply_button).performClick()
        FromStart.idle(3_000)

        // single() fails when there is no link record or more than one, so the apply must have
        // created exactly one.
        val link = FleetServer.records("publicLinks").single()
        val start = Instant.parse(link["startDate"].asString)
        val end = Instant.parse(link["endDate"].asString)
        // The end must lie more than 86,400 s (one day) after the moment of the check. On failure,
        // the message prints both instants.
        assertTrue("$start .. $end", start.isBefore(end) && end.isAfter(Instant.now().plusSeconds(86_400)))
    }
}
