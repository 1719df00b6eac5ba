/*
 * Lets RecyclerView items be swiped away and removed. ItemTouchHelper calls the callback methods,
 * and the item views send their raw touches to onTouch. During a swipe, onChildDraw installs this
 * object as the item's touch listener. On release, onTouch sets swiping, which
 * convertToAbsoluteDirection reads to withdraw every direction. onSwiped then either removes the
 * item and reports it, or redraws the list.
 */
package ui.widget

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.delegate.DismissibleDelegateAdapter

/**
 * @property adapter adapter whose items are removed when swiped away.
 * @property swipeFlags directions in which items can be swiped.
 * @property dismissFlags items will be deleted on swipes through directions in this mask.
 */
internal class SwipeToDeleteCallback<T : Any>(
    private val adapter: DismissibleDelegateAdapter<T>,
    private val swipeFlags: Int,
    private val dismissFlags: Int
) : ItemTouchHelper.Callback(), View.OnTouchListener {
    /**
     * Set on each ACTION_DOWN and compared with the release position to tell a left release from a
     * right one.
     */
    private var downX = 0f
    private var swiping = false

    /**
     * Returning 0 leaves no allowed direction, so the swipe is not accepted while swiping is true.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return if (swiping) {
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // No drag flags are set, so items can only be swiped, never reordered; onMove returning
        // false matches this.
        return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, swipeFlags) or
            makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, swipeFlags)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.setOnTouchListener(this)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val absolutePosition = viewHolder.adapterPosition
        // With dismissFlags = LEFT, a LEFT swipe gives a nonzero mask and the item is removed; a
        // RIGHT swipe falls through to the else branch.
        if ((dismissFlags and direction) != 0) {
            val dismissCallback = adapter.dismissCallback
            val item = adapter.items[absolutePosition]
            // The item is read before removal, and the callback runs after the notify, so the
            // callback sees a list that no longer holds the item.
            adapter.items.removeAt(absolutePosition)
            adapter.notifyItemRemoved(absolutePosition)
            @Suppress("UNCHECKED_CAST")
            dismissCallback.onDismiss(item as T)
        } else {
            // Rebinds every row, which brings the swiped-off item back into view.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        swiping = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                event.y
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val x = event.x
                event.y
                // Block the swipe when released toward a direction that does not dismiss
                when {
                    // Example with dismissFlags = LEFT and a touch down at x 100: a release at 60
                    // matches this line and swiping stays false; a release at 180 reaches else and
                    // sets it to true.
                    x < downX && (dismissFlags and ItemTouchHelper.LEFT) == ItemTouchHelper.LEFT -> false
                    x > downX && (dismissFlags and ItemTouchHelper.RIGHT) == ItemTouchHelper.RIGHT -> false
                    event.action != MotionEvent.ACTION_CANCEL && event.action != MotionEvent.ACTION_UP -> false
                    else -> x < downX || x > downX
                }
            }

            else -> false
        }
        // Returning false leaves the event to the view and to ItemTouchHelper.
        return false
    }
}
