/*
 * Animates a view's layout height between a collapsed height and a given expanded height, tracks
 * the phase as a parcelable State, and reports each state change to an optional listener. The
 * caller must set view before calling expand or collapse. expand is allowed only from Collapsed
 * and collapse only from Expanded; otherwise check throws IllegalStateException. Each call first
 * cancels any earlier animator, then starts a ValueAnimator that rewrites layoutParams.height on
 * every frame. Start moves the state to Expanding or Collapsing, end moves it to Expanded or
 * Collapsed, and cancel restores the starting height and the previous stable state. As an
 * attach-state listener, it ends a running animation when the view is detached.
 */
package io.moj.mobile.android.fleet.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.util3.simpleClassName
import logging.AppLogger

class ViewExpander(
    initialState: State
) : View.OnAttachStateChangeListener {

    /**
     * The view whose height is animated; requireView throws while it is null, so it must be set
     * before expand or collapse.
     */
    var view: View? = null

    // Every state change is reported to the listener
    var state: State = initialState
        /**
         * Private, so only the animation callbacks move the state; the listener sees every
         * assignment, even one equal to the current value, and a listener set later is not told
         * the current state.
         */
        private set(value) {
            field = value
            listener?.onStateChanged(value)
        }

    var listener: OnStateChangeListener? = null

    /**
     * The animation in flight, or null when idle; each end callback clears it only if it still
     * refers to that same animation, so a newer animator stored by a later call is kept.
     */
    private var animator: ValueAnimator? = null

    /**
     * Animates from the view's current measured height to expandedHeight and keeps the starting
     * height in State.Expanded so collapse can return to it; for example, a 120 px view expanded
     * to 400 ends as Expanded(120, 400).
     */
    fun expand(expandedHeight: Int) {
        check(state is State.Collapsed) { "expand called, but current state isn't collapsed" }

        val collapsedHeight = requireView().height

        // Stops any earlier animation so two animators never write the height at once; a cancelled
        // animator's own callback still resets its height and state.
        animator?.cancel()
        animator = null

        animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight).apply {
            // The duration comes from the system's medium animation time resource, in
            // milliseconds.
            duration = requireView().context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            addUpdateListener { animation ->
                val layoutParams = requireView().layoutParams
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout on every frame.
                layoutParams.height = animation.animatedValue as Int
                requireView().layoutParams = layoutParams
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    state = State.Expanding
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    state = State.Expanded(collapsedHeight, expandedHeight)
                    // Dropping the listeners here means a later cancel or end call on this
                    // finished animator can no longer change the state.
                    animation.removeAllListeners()
                    if (animator == animation) {
                        animator = null
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    AppLogger.debug(simpleClassName(this@ViewExpander), "onCancel expand", null)
                    animation.removeAllListeners()

                    // Here the existing layoutParams are mutated in place, so requestLayout is
                    // what applies the restored starting height; going back to Collapsed lets a
                    // later expand pass its check.
                    requireView().layoutParams.height = collapsedHeight
                    requireView().requestLayout()

                    state = State.Collapsed
                }
            })

            start()
        }
    }

    fun collapse() {
        val state = state
        check(state is State.Expanded) { "collapse called, but current state isn't expanded" }

        // The animation runs from the current measured height down to the height saved by expand;
        // for example, Expanded(120, 400) at 400 px animates from 400 to 120.
        val currentHeight = requireView().height
        val collapsedHeight = state.heightBeforeExpand

        animator?.cancel()
        animator = null

        animator = ValueAnimator.ofInt(currentHeight, collapsedHeight).apply {
            duration = requireView().context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            addUpdateListener { animation ->
                val layoutParams = requireView().layoutParams
                layoutParams.height = animation.animatedValue as Int
                requireView().layoutParams = layoutParams
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    this@ViewExpander.state = State.Collapsing
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    this@ViewExpander.state = State.Collapsed
                    animation.removeAllListeners()
                    if (animator == animation) {
                        animator = null
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    AppLogger.debug(simpleClassName(this@ViewExpander), "onCancel collapse", null)
                    animation.removeAllListeners()

                    // A cancelled collapse returns the view to where the collapse started and
                    // rebuilds Expanded with the same two heights, so collapse can be called
                    // again.
                    requireView().layoutParams.height = currentHeight
                    requireView().requestLayout()

                    this@ViewExpander.state =
                        State.Expanded(
                            collapsedHeight,
                            state.expandedHeight
                        )
                }
            })

            start()
        }
    }

    /**
     * Throws IllegalStateException with this message when view is null.
     */
    fun requireView(): View = checkNotNull(view) { "View shouldn't be null" }

    override fun onViewAttachedToWindow(v: View) {}

    /**
     * On detach a running animation jumps to its end value and final state, and after that it no
     * longer reports state changes or writes to the view through its callbacks.
     */
    override fun onViewDetachedFromWindow(v: View) {
        animator?.end()
        animator?.removeAllListeners()
    }

    /**
     * Each subclass supplies its own CREATOR; Expanded is the only one that carries data.
     */
    sealed class State : Parcelable {
        object Collapsed : State() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Collapsed> {
                override fun createFromParcel(parcel: Parcel): Collapsed {
                    // collapsed must be singleton, just read, but dont create new object
                    parcel.readInt() // dummy read
                    return Collapsed
                }

                override fun newArray(size: Int): Array<Collapsed?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1) // dummy value
            }
        }

        object Collapsing : State() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Collapsing> {
                override fun createFromParcel(parcel: Parcel): Collapsing {
                    // collapsing must be singleton, just read, but dont create new object
                    parcel.readInt() // dummy read
                    return Collapsing
                }

                override fun newArray(size: Int): Array<Collapsing?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1) // dummy value
            }
        }

        object Expanding : State() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Expanding> {
                override fun createFromParcel(parcel: Parcel): Expanding {
                    // expanding must be singleton, just read, but dont create new object
                    parcel.readInt() // dummy read
                    return Expanding
                }

                override fun newArray(size: Int): Array<Expanding?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1) // dummy value
            }
        }

        /**
         * heightBeforeExpand is the target height for collapse; expandedHeight is carried through
         * unchanged when a collapse is cancelled.
         */
        data class Expanded(val heightBeforeExpand: Int, val expandedHeight: Int) : State() {
            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<Expanded> {
                    // The reads follow the order used by writeToParcel: heightBeforeExpand first,
                    // then expandedHeight.
                    override fun createFromParcel(parcel: Parcel): Expanded {
                        return Expanded(
                            heightBeforeExpand = parcel.readInt(),
                            expandedHeight = parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Expanded?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(heightBeforeExpand)
                out.writeInt(expandedHeight)
            }
        }
    }

    /**
     * Declared as a fun interface, so a lambda can be assigned to listener.
     */
    fun interface OnStateChangeListener {
        fun onStateChanged(state: State)
    }
}
