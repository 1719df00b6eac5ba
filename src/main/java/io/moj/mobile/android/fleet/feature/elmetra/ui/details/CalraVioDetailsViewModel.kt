/*
 * Loads a scan's picture with Picasso, fits the scan's issue boxes to it and publishes three
 * results as LiveData: a load state holding the fitted boxes, tap areas in view percent, and a
 * copy of the picture with each box outlined by severity. The view must first report its measured
 * size through updateImageCoordinateTransformations, which starts the load, and onBitmapLoaded
 * then runs prepareCalraVio. A tap on an area stores the selection and reruns prepareCalraVio on
 * the kept source bitmap so the chosen box is filled. Deletion goes through the repository and
 * answers with a one-shot ViewEvent.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.details

import tire.adjust.AdjustedTireIssue
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.AreaEffect
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.observe.SingleLiveEvent
import logging.AppLogger
import tracking.trackEvent
import android.widget.ImageView
import io.moj.mobile.android.fleet.core.domain.ImageVO
import elmetra.api.ElmeTraRepository
import app.state.Resource2
import app.outcome.ViewState
import kotlin.math.roundToInt

/**
 * Acts as its own Picasso Target, so the three callbacks at the end receive the load results
 * directly.
 */
internal class CalraVioDetailsViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val context: Context,
    private val picasso: Picasso,
    private val calraVio: CalraVio,
    private val tireLocation: TireLocation,
    private val fleetId: String,
    private val vehicleId: String,
    private val detailsInteractor: ElmeTraRepository,
    private val analytic: Analytic,
    private val userRoleEventHelper: UserRoleEventHelper,
) : BaseViewModel(coroutineContextProvider), Target {

    /**
     * Measured size of the image view in pixels; both stay 0 until the first non-empty layout, and
     * computeScale divides by them.
     */
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    /**
     * Box outline width in pixels, set to 2 dp on layout; clampAxis also uses it to keep boxes
     * half a stroke inside the edges.
     */
    var strokeWidth: Float = 0f
    /**
     * Last bitmap handed over by Picasso, kept so a new selection can redraw without reloading.
     */
    private val sourceBitmap = MutableLiveData<Bitmap?>(null)
    private val loadState = MutableLiveData<ViewState<List<AdjustedTireIssue>>>(ViewState.Loading)
    val loadStateView = loadState
    /**
     * Holds the chosen issue; a load-state change never replaces a non-null choice, and when the
     * load succeeds with exactly one issue that issue is picked automatically.
     */
    private val selectedTireIssue = MediatorLiveData<AdjustedTireIssue?>().apply {

        addSource(loadStateView) { vs ->
            value =
                if (value != null) value
                else when (vs) {
                    ViewState.Loading,
                    ViewState.Empty,
                    is ViewState.ErrorState,
                    ViewState.Idle,
                    -> null

                    is ViewState.SuccessState ->
                        vs.result.takeIf { issues -> issues.size == 1 }?.firstOrNull()

                }
        }
    }
    /**
     * Turns the selection and the load state into what the details panel shows.
     */
    val selectedTireIssueInfo = MediatorLiveData<CalraVioDetailsEvent?>().apply {
        addSource(selectedTireIssue) {
            value = when (it) {
                null -> null
                else -> CalraVioDetailsEvent.AdjustedIssue(it)
            }
        }

        // Only fills an empty value: one issue gives its details, several give ConfirmDelete, and
        // Idle, which prepareCalraVio sets when the scan has no issues, gives ItemDeleted.
        addSource(loadStateView) {
            value =
                if (value != null) value
                else when (it) {
                    null, ViewState.Loading, is ViewState.ErrorState, ViewState.Empty -> null
                    is ViewState.SuccessState -> {
                        when (val selected = it.result.takeIf { issues -> issues.size == 1 }?.firstOrNull()) {
                            null -> CalraVioDetailsEvent.ConfirmDelete
                            else -> CalraVioDetailsEvent.AdjustedIssue(selected)
                        }
                    }

                    ViewState.Idle -> {
                        CalraVioDetailsEvent.ItemDeleted
                    }
                }
        }
    }
    /**
     * The hint starts visible only when the scan has more than one issue to pick from.
     */
    private val hintVisible = MutableLiveData<Boolean>(calraVio.calraVioData.issues.size > 1)
    val hintVisibleView = hintVisible
    private val clickableAreas = MutableLiveData<List<AreaEffect>>()
    val clickableAreasView = clickableAreas
    private val annotatedBitmap = MutableLiveData<Bitmap>()
    val annotatedBitmapView = annotatedBitmap
    private val viewEvents = SingleLiveEvent<ViewEvent>()
    val viewEventsView = viewEvents

    fun showRemoveConfirmation() {
        launchScoped {
            withContext(mainContext) {
                trackEvent(
                    analytic,
                    userRoleEventHelper.getUserEvent(
                        event =
                        IUserRoleEventFactory
                            .UserRoleEvent
                            .TIRE_SCAN_DELETE_SCAN_TAPPED,
                    ),
                )
            }
            viewEvents.value = ViewEvent.RemoveConfirmation(calraVio)
        }
    }

    fun deleteCalraVio(id: String) {
        launchScoped {
            withContext(mainContext) {
                trackEvent(
                    analytic,
                    userRoleEventHelper.getUserEvent(
                        event = IUserRoleEventFactory.UserRoleEvent
                            .TIRE_SCAN_CONFIRM_DELETE_SCAN_TAPPED,
                    ),
                )
            }
            // The current state is saved and Empty is shown while the repository call runs, then
            // the saved state is put back whatever the outcome; success emits Dismissed and
            // failure emits SelectedIssue.
            val viewState = loadState.value
            loadState.value = ViewState.Empty
            val result = withContext(mainContext) {
                detailsInteractor
                    .deleteCalraVio(
                        fleetId = fleetId,
                        vehicleId = vehicleId,
                        tireLocation = TireLocation.findByName(tireLocation.name),
                        calraVioId = id,
                    )
            }
            viewEvents.value = when (result) {
                is Resource2.Success<*> -> ViewEvent.Dismissed
                is Resource2.Failure -> ViewEvent.SelectedIssue
            }
            loadState.value = viewState
        }
    }

    // Keeps the area inside the image, leaving room for half the stroke width.
    private fun Float.clampAxis(coord: Float, half: Float): Pair<Float, Float> {
        // The receiver is the view length on this axis in pixels, so strokeHalf is half the stroke
        // in the 0 to 1 units of coord. Example: a 4 px stroke on a length of 400 gives 0.005, so
        // coord 0.002 with extent 0.1 moves to 0.005 and shrinks to 0.097. An extent running past
        // 1 - strokeHalf is cut so it ends there. The pair returns the extent first and the
        // coordinate second.
        val strokeHalf = (strokeWidth / 2f) / this
        var x = coord
        var w = half
        if (x < strokeHalf) {
            w += (x - strokeHalf)
            x = strokeHalf
        }
        if (x + w > 1 - strokeHalf) {
            w = 1 - x - strokeHalf
        }
        return w to x
    }

    /**
     * Returns the bitmap-to-view ratio for each axis plus the larger of the two, which fits the
     * whole bitmap inside the view. Example: a 1200x800 bitmap in a 400x400 view gives 3, 2 and 3.
     */
    private fun computeScale(w: Float, h: Float): Triple<Float, Float, Float> {
        val xAxis = w / imageWidth
        val yAxis = h / imageHeight
        return Triple(xAxis, yAxis, if (xAxis >= yAxis) xAxis else yAxis)
    }

    /**
     * Takes the size of the image view; the scan's picture is loaded once the size is known, as
     * the issue boxes are fitted to it.
     */
    fun updateImageCoordinateTransformations(imageView: ImageView) {
        // Nothing happens until the view has a size, or when the size is unchanged, so repeated
        // layout passes do no work.
        if (imageView.width == 0 || imageView.height == 0 || (imageWidth == imageView.width && imageHeight == imageView.height)) return
        val firstLayout = imageWidth == 0
        imageWidth = imageView.width
        imageHeight = imageView.height
        strokeWidth = context.resources.displayMetrics.density * 2
        // The picture is requested only on the first layout; later size changes update the fields
        // but neither reload nor redraw.
        if (firstLayout) {
            when (val image = calraVio.image) {
                is ImageVO.Url -> picasso.load(image.url).into(this)
                is ImageVO.Resource -> picasso.load(image.resourceId).into(this)
                is ImageVO.File -> picasso.load(java.io.File(image.path)).into(this)
            }
        }
    }

    /** A tap outside every issue clears the selection. */
    fun selectTireIssue() {
        selectedTireIssue.value = null
    }

    /**
     * Stores the choice, then redraws from the kept source bitmap so the filled box follows the
     * selection; before the bitmap arrives, only the selection changes.
     */
    private fun selectTireIssue(adj: AdjustedTireIssue) {
        selectedTireIssue.value = adj
        sourceBitmap.value?.run {
            val w = this.width.toFloat()
            val h = this.height.toFloat()
            launchCoroutine { prepareCalraVio(w, h, this@run) }
        }
    }

    /**
     * Flips the hint after the delay, treating an unset value as hidden.
     */
    private suspend fun toggleHintWithDelay(delayMs: Long) {
        delay(delayMs)
        hintVisible.value = (hintVisible.value ?: false).not()
    }

    private suspend fun prepareCalraVio(w: Float, h: Float, bitmap: Bitmap) {
        // Empty is set first, so each recompute passes through Empty before the result reaches the
        // mediators.
        loadState.value = ViewState.Empty
        val issues = calraVio.calraVioData.issues
        val adjustedTireIssues = withContext(mainContext) {
            // Dividing each bitmap length by its own ratio gives back the view width and height,
            // which is what clampAxis expects as its receiver.
            val (xAxis, yAxis) = computeScale(w, h)
            val newX = w / xAxis
            val newY = h / yAxis
            issues.map { tireIssue ->
                withContext(mainContext) {
                    val (moddedWidth, validCoordX) = newX.clampAxis(tireIssue.x, tireIssue.width)
                    val (moddedHeight, validCoordY) = newY.clampAxis(tireIssue.y, tireIssue.height)
                    AdjustedTireIssue(
                        issue = tireIssue,
                        x = validCoordX,
                        y = validCoordY,
                        height = moddedHeight,
                        width = moddedWidth,
                    ).apply {
                        AppLogger.debug("tireIssue", "adjustedTireIssue:$this", null)
                    }
                }
            }
        }

        // A scan with no issues ends in Idle rather than SuccessState.
        loadState.value = adjustedTireIssues.takeIf { it.isNotEmpty() }
            ?.let { ViewState.SuccessState(it) }
            ?: ViewState.Idle

        clickableAreas.value = withContext(mainContext) {
            val (scaleX, scaleY, scale) = computeScale(w, h)

            // The offsets center the fitted bitmap in the view. With the 1200x800 bitmap in a
            // 400x400 view and scale 3, cx is 0 and cy is (400 - 266.7) / 2 / 400, about 0.167; a
            // box at y 0.5 then maps to 0.167 + 0.5 × 2/3 = 0.5.
            val cx = (imageWidth.toFloat() - w / scale) / 2f / imageWidth
            val cy = (imageHeight.toFloat() - h / scale) / 2f / imageHeight
            // scaleX, scaleY correction
            adjustedTireIssues.map { adjustedTireIssue ->
                val x = cx + adjustedTireIssue.x * (scaleX / scale)
                val y = cy + adjustedTireIssue.y * (scaleY / scale)
                // Rect edges are in hundredths of the view size, so 0.5 becomes 50.
                AreaEffect.ClickEffect(
                    rect = Rect(
                        (x * 100).roundToInt(),
                        (y * 100).roundToInt(),
                        ((x + adjustedTireIssue.width * (scaleX / scale)) * 100).roundToInt(),
                        ((y + adjustedTireIssue.height * (scaleY / scale)) * 100).roundToInt(),
                    ),
                ) {
                    // Each area's tap selects the box it was built from.
                    launchScoped(context = mainContext) {
                        selectTireIssue(adjustedTireIssue)
                    }
                }
            }
        }

        // Boxes are drawn in bitmap pixels, as their fractions times the copy's width and height.
        annotatedBitmap.value = withContext(mainContext) {
            // The overlay is drawn on a mutable copy of the loaded bitmap, and that result is
            // what gets published.
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = this@CalraVioDetailsViewModel.strokeWidth
                style = Paint.Style.STROKE
            }
            val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
            with(Canvas(mutableBitmap)) {
                adjustedTireIssues.forEach { adjustedTireIssue ->
                    with(adjustedTireIssue) {
                        val issueRect = Rect(
                            (mutableBitmap.width * x).roundToInt(),
                            (mutableBitmap.height * y).roundToInt(),
                            ((mutableBitmap.width * (x + width))).roundToInt(),
                            ((mutableBitmap.height * (y + height))).roundToInt(),
                        )
                        // Outline color follows severity; UNKNOWN draws nothing visible.
                        val selectedColorRes: Int = when (issue.severity) {
                            ScanSeverity.NONE -> R.color.button_green
                            ScanSeverity.LOW -> R.color.button_orange
                            ScanSeverity.HIGH -> R.color.button_red
                            ScanSeverity.UNKNOWN -> {
                                android.R.color.transparent
                            }
                        }
                        paint.color = context.getColor(selectedColorRes)
                        drawRect(issueRect, paint)
                        // Only the box whose issue equals the selected one gets a fill, taken from
                        // a separate severity palette; every other box is filled transparent.
                        fillPaint.color =
                            context.getColor(
                                when (issue == selectedTireIssue.value?.issue) {
                                    true -> when (issue.severity) {
                                        ScanSeverity.NONE -> R.color.button_green
                                        ScanSeverity.LOW -> R.color.color_button_moderate
                                        ScanSeverity.HIGH -> R.color.color_button_severe
                                        ScanSeverity.UNKNOWN -> android.R.color.transparent
                                    }
                                    false -> {
                                        android.R.color.transparent
                                    }
                                },
                            )
                        drawRect(issueRect, fillPaint)
                    }
                }
            }
            mutableBitmap
        }
    }

    /**
     * A null bitmap starts no work but still clears the kept source, so later taps cannot redraw.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap != null) {
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            launchCoroutine { prepareCalraVio(w, h, bitmap) }
            // The hint is hidden after the delay only if it was shown at load time.
            if (hintVisible.value == true) {
                launchCoroutine { toggleHintWithDelay(0x0bb8) }
            }
        }
        sourceBitmap.value = bitmap
    }

    /**
     * Shows Empty while Picasso fetches the picture.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        loadState.value = ViewState.Empty
    }

    /**
     * The message may be null when Picasso gives no exception.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        loadState.value = ViewState.ErrorState(e?.message)
    }

    /**
     * One-shot events for the screen: a delete request awaiting confirmation, a completed delete,
     * and SelectedIssue, which deleteCalraVio emits when the repository call fails.
     */
    sealed class ViewEvent {
        object SelectedIssue : ViewEvent()
        object Dismissed : ViewEvent()
        class RemoveConfirmation(val scan: CalraVio) : ViewEvent()
    }

}
