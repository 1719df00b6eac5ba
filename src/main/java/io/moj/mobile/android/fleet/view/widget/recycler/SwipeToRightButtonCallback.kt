/*
 * Lets rows whose holders opt in through SwipeableViewHolder be swiped left to reveal underlay
 * buttons, which are created lazily per adapter position while drawing. During a swipe,
 * onChildDraw scales the swipe distance, lays the buttons out from the row's right edge and passes
 * the scaled offset to the default drawing. When a swipe completes, onSwiped makes that row's
 * buttons the current ones, asks the subclass to recoverPosition the previously open row, and
 * clears the per-position cache. A touch listener on the RecyclerView feeds taps to a
 * GestureDetector, which fires the listener of the current button under the tap.
 */
package io.moj.mobile.android.fleet.view.widget.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import underlay.UnderlayButton
import underlay.UnderlayButtons

abstract class SwipeToRightButtonCallback(context: Context) : ItemTouchHelper.Callback() {

    /**
     * A value of -1 means no row is open; it can be queued but is never passed to recoverPosition.
     */
    private var previousPosition = -1
    /**
     * Entries are added while drawing and all dropped on every completed swipe to a new row.
     */
    private val buttonsByPosition = mutableMapOf<Int, UnderlayButtons>()
    private var ignoreNextDirection = false

    private var currentButtons: UnderlayButtons? = null
    /**
     * A first-in first-out queue that refuses duplicates, so each position is recovered at most
     * once per drain.
     */
    private val recoverQueue = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            if (contains(element)) return false
            return super.add(element)
        }
    }

    abstract fun recoverPosition(position: Int)

    abstract fun createButtons(): List<UnderlayButton>

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return currentButtons?.let { buttons ->
                val x = e.x
                val y = e.y

                // any stops at the first button whose rect holds the tap, so overlapping rects
                // fire only the earlier button; a null rect counts as no hit.
                buttons.buttons.any { button ->
                    button.rect?.contains(x, y)?.also { contains ->
                        if (contains) {
                            button.listener?.onClick(button.pos)
                        }
                    } ?: false
                }
            } ?: false
        }
    })

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // While the flag is set, one direction query answers 0, meaning no swipe direction, and
        // the flag then clears itself.
        if (ignoreNextDirection) {
            ignoreNextDirection = false
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    /**
     * Only left swipes are allowed, and only for holders that implement SwipeableViewHolder and
     * report isSwipeable.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if(viewHolder is SwipeableViewHolder && viewHolder.isSwipeable)
            makeMovementFlags(0, ItemTouchHelper.LEFT) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val presentPosition = viewHolder.adapterPosition
        // Swiping the already open row again leaves its buttons and the queue untouched.
        if(previousPosition == presentPosition)
            return

        // Example: with row 2 open and row 5 swiped, 2 is queued, 5 becomes previous and current,
        // recoverPosition(2) runs and the cache is cleared. On the first swipe, the queued -1 is
        // skipped.
        recoverQueue.add(previousPosition)
        previousPosition = presentPosition

        // This is read before the cache is cleared, so the current buttons outlive the clear.
        currentButtons = buttonsByPosition[presentPosition]

        while (recoverQueue.isNotEmpty())
            recoverQueue.poll()?.also { if(it > -1) recoverPosition(it) }

        buttonsByPosition.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        // A holder without a position resets previousPosition, so a later swipe is never mistaken
        // for a repeat of the open row.
        if (position < 0) {
            previousPosition = position
            return
        }

        // The listener passes touches on to the list; taps go to the gesture detector only while a row
        // has buttons.
        recyclerView.setOnTouchListener { _, event ->
            currentButtons?.let {
                gestureDetector.onTouchEvent(event)
            }
            // Returning false keeps the RecyclerView's own touch handling, including the swipe
            // itself.
            false
        }

        // the swipe distance is scaled to the buttons and handed on to the default drawing
        var bgDx = dX
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0f) {
            val buttons = buttonsByPosition[position] ?: UnderlayButtons(createButtons()).also {
                buttonsByPosition[position] = it
            }
            // Example: a dX of -540 on a 1080-pixel row gives bgDx = -0.5 × scale. This value, not
            // dX, goes to super below, so the row moves by the scaled amount.
            bgDx = dX * buttons.scale / viewHolder.itemView.width
            // Every button gets this same width, and each button's left edge becomes the next
            // button's right edge.
            val buttonWidthWithScale = -bgDx / buttons.buttonWidth
            val itemView = viewHolder.itemView
            var right = itemView.right.toFloat()
            buttons.buttons.forEach { button ->
                val left = right - buttonWidthWithScale
                val top = itemView.top.toFloat()
                val bottom = itemView.bottom.toFloat()
                val rect = RectF(left, top, right, bottom)
                button.onDraw(canvas, rect, position)
                right = left
            }
        }
        // Buttons are drawn only for left swipes; other states pass the unchanged dX to the
        // default drawing.
        super.onChildDraw(canvas, recyclerView, viewHolder, bgDx, dY, actionState, isCurrentlyActive)
    }

    interface SwipeableViewHolder {
        val isSwipeable: Boolean
    }
}
