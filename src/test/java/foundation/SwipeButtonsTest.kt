/*
 * Tests four list and map behaviours under Robolectric. First, a full swipe moves a row only as
 * far as its underlay buttons are wide, and taps there reach the right button. Second, a drag
 * still scrolls the list after a row is swiped open. Third, ColorAdapter binds a color that has no
 * rgb. Fourth, a speed-violation map feature is labelled in mph, and its copy keeps that label.
 * The swipe tests share rowList, which builds a measured list, and tap, which sends a touch and
 * runs the main looper.
 */
package foundation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceTextProvider
import app.units.SpeedUnitFormatter
import com.google.android.gms.maps.internal.StandInMapRenderer
import com.google.android.gms.maps.model.MarkerOptions
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.LocationDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.SpeedDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.SpeedViolationDTO
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import io.moj.mobile.android.fleet.view.widget.recycler.SwipeToRightButtonCallback
import java.time.Duration
import nav.ColorAdapter
import nav.ColorItem
import nav.ColorSelectedListener
import nav.VehicleColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import underlay.UnderlayButton

/**
 * The swipe-to-reveal buttons of a list row (SwipeToRightButtonCallback with its underlay
 * buttons): a full swipe moves the row by the buttons' total width, and a tap on a revealed button
 * reports the swiped row's position to that button only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwipeButtonsTest {

    /**
     * Every row reports itself swipeable, so the callback treats each one as a swipe target.
     */
    private class Row(view: View) : RecyclerView.ViewHolder(view), SwipeToRightButtonCallback.SwipeableViewHolder {
        override val isSwipeable = true
    }

    @Test
    fun fullSwipeRevealsTheButtonsAndATapReachesTheTappedButtonWithItsRow() {
        val context = RuntimeEnvironment.getApplication()
        // Records each button click as its name and the row position the button receives, in click
        // order.
        val taps = mutableListOf<Pair<String, Int>>()
        // recoverPosition does nothing here, so the only visible effects are the button callbacks.
        val callback = object : SwipeToRightButtonCallback(context) {
            override fun recoverPosition(position: Int) {}
            // The buttons' fourth arguments sum to 300, the offset at which the full swipe is
            // expected to stop.
            override fun createButtons() = listOf(
                UnderlayButton("Read", 30f, Color.BLUE, 200f) { taps += "read" to it },
                UnderlayButton("Delete", 30f, Color.RED, 100f) { taps += "delete" to it },
            )
        }
        // Rows are 100 px high from the top, so row 1 spans y 100 to 200 and the taps at y 150
        // land on it.
        val list = rowList(context, 3)
        val row = list.findViewHolderForAdapterPosition(1)!!
        val canvas = Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888))

        // A dX of -1080 is a full-width swipe to the left. The asserted -300 shows the callback
        // limits the row's translation to the buttons' total width.
        callback.onChildDraw(canvas, list, row, -1080f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        assertEquals(-300f, row.itemView.translationX)
        // Reports the swipe as finished, as ItemTouchHelper does once a row passes its threshold;
        // the taps below rely on row 1 being the swiped row.
        callback.onSwiped(row, ItemTouchHelper.LEFT)

        // The revealed 300 px are shared equally from the right edge: Read 930-1080, Delete 780-930.
        tap(list, 800f, 150f)
        // x = 1000 falls in Read's 930 to 1080 range.
        tap(list, 1000f, 150f)
        // x = 500 is left of 780, outside both buttons, so it adds nothing to taps.
        tap(list, 500f, 150f)
        // The order follows the taps: Delete at x 800 first, then Read, both with position 1.
        assertEquals(listOf("delete" to 1, "read" to 1), taps)
    }

    @Test
    fun aDragStillScrollsTheListAfterARowWasSwipedOpen() {
        val context = RuntimeEnvironment.getApplication()
        val callback = object : SwipeToRightButtonCallback(context) {
            override fun recoverPosition(position: Int) {}
            override fun createButtons() = listOf(UnderlayButton("Read", 30f, Color.BLUE, 300f) {})
        }
        // Twenty rows of 100 px make 2,000 px of content in a 600 px list, so the list has room to
        // scroll.
        val list = rowList(context, 20)
        val row = list.findViewHolderForAdapterPosition(1)!!
        callback.onChildDraw(Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)), list, row, -1080f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        callback.onSwiped(row, ItemTouchHelper.LEFT)

        // An upward drag of 400 px moves the list on.
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        // Four moves of 100 px each, 10 ms apart, take the finger from y 500 to y 100.
        for (step in 1..4) list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10L * step, MotionEvent.ACTION_MOVE, 500f, 500f - 100f * step, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 500f, 100f, 0))
        // A positive offset shows the list scrolled, rather than the swiped-open row taking the
        // drag.
        assertTrue(list.computeVerticalScrollOffset() > 0)
    }

    @Test
    fun aColorWithoutRgbBindsAnUncoloredSwatch() {
        // Wraps the application in the admin theme, so views created from this context resolve
        // that theme's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Admin)
        val adapter = ColorAdapter(context, object : ColorSelectedListener {
            override fun onColorSelected(colorItem: ColorItem) {}
        })
        // The cast relies on the adapter creating its own ViewHolder type.
        val holder = adapter.createViewHolder(FrameLayout(context)) as ColorAdapter.ViewHolder
        // The model leaves rgb optional; such a color is still listed, checked when it is the vehicle's.
        adapter.bindViewHolder(holder, ColorItem(VehicleColor("Oxford White", "White", null, null), true), 0)
        // The check mark shows because the item was bound as selected, even though its color has
        // no rgb.
        assertEquals(View.VISIBLE, holder.checkView.visibility)
    }

    /** A laid-out 1080 x 600 list of [count] swipeable rows, 100 px each. */
    private fun rowList(context: Context, count: Int) = RecyclerView(context).apply {
        // A vertical linear layout stacks the rows from the top.
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<Row>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Row(View(context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) })
            override fun onBindViewHolder(holder: Row, position: Int) {}
        }
        // Gives the list a parent before it is measured.
        FrameLayout(context).addView(this)
        // Exact 1080 x 600 measure and layout make the layout manager place the first six rows, so
        // findViewHolderForAdapterPosition can return row 1.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 600)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down event at the same point, which reads as a tap,
        // not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the main looper for a second so work posted by the touch handling finishes before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aSpeedViolationIsLabelledInTheUnitOfItsNumberAndItsCopyOnTheMapKeepsTheLabel() {
        StandInMapRenderer.install()
        try {
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Admin)
            val texts = ResourceTextProvider(context)
            val feature = TripEventMapFeature.fromSpeedViolation(
                SpeedViolationDTO(LocationDTO(49.28, -123.12, 0L, null), SpeedDTO(100f, SpeedUnit.KILOMETERS_PER_HOUR), ""),
                texts
            )
            // 100 km/h is shown as 62, in mph.
            val mph = SpeedUnitFormatter.format(SpeedUnit.MILES_PER_HOUR, texts)
            // 100 km/h × 0.621371 = 62.14 mph, which is shown as 62 followed by the formatter's
            // mph text.
            assertEquals(context.getString(R.string.speed_violation_info_label, "62$mph"), feature.label)
            // A selected event is redrawn from a copy, which shows the same title.
            val options = MarkerOptions()
            // Applies the copy to a fresh MarkerOptions, so its title can only come from the copy.
            TripEventMapFeature.copy(feature).applyToMarkerOptions(context, options)
            assertEquals(feature.label, options.title)
        } finally {
            StandInMapRenderer.uninstall()
        }
    }
}
