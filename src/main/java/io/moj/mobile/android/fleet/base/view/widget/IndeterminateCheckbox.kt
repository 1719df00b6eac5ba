/*
 * Extends a Material checkbox with a third, indeterminate value, exposed as a nullable state where
 * null means indeterminate. The indeterminate flag sits on top of the inherited checked flag
 * rather than replacing it. Leaving indeterminate through setIndeterminate(false) therefore
 * reveals whatever checked value was underneath, while setChecked, setState and toggle clear the
 * flag. Each visible change refreshes the drawable state, which adds the indeterminate state for
 * the tinted button drawable, and then reports the new value once to the single listener. Saved
 * instance state carries the indeterminate and tint flags alongside the superclass state.
 */
package io.moj.mobile.android.fleet.base.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.ViewDebug
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.checkbox.MaterialCheckBox
import app.attrs.StyleableIds
import views.CheckboxStates
import kotlin.math.roundToInt

/**
 * A checkbox that has 3 states: on, off and indeterminate.
 */
class IndeterminateCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130968796
): MaterialCheckBox(context, attrs, defStyleAttr) {

    /**
     * Receives the nullable state after each visible change; a nested change made from inside the
     * callback is applied but not reported.
     */
    interface OnStateChangedListener {
        fun onStateChanged(checkbox: IndeterminateCheckbox, state: Boolean?)
    }

    // state may be null if this checkbox is in indeterminate mode
    @get:ViewDebug.ExportedProperty
    val state: Boolean?
        get() = if (indeterminate) null else isChecked

    /**
     * Null when indeterminate or when the view is disabled, otherwise the checked value; for
     * example a disabled checked box yields null.
     */
    @get:ViewDebug.ExportedProperty
    val stateOrDisabled: Boolean?
        get() {
            // Copied to a local so the getter runs once and the null check can smart-cast the
            // value.
            val state = state
            return if (state == null || !isEnabled) null else state
        }

    /**
     * While true, overrides the inherited checked flag for reporting and drawing; isChecked keeps
     * its own value meanwhile.
     */
    private var indeterminate = false
    /**
     * Re-entrancy guard: while true, notifyStateChanged returns without calling the listener.
     */
    private var notifying = false
    private var listener: OnStateChangedListener? = null
    /**
     * Chooses the colour table in createButtonDrawable and is saved and restored with the view.
     */
    private var alternateTint = false

    init {
        var setIndeterminate = false
        var alternateDrawable = false
        // Index 2 starts the box indeterminate, index 0 selects the alternate tint and index 1 the
        // alternate drawable.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.sizeAttrIds)
        try {
            setIndeterminate = a.getBoolean(2, false)
            // Assigned before the drawable is built below, because createButtonDrawable reads it.
            alternateTint = a.getBoolean(0, false)
            alternateDrawable = a.getBoolean(1, false)
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            a.recycle()
        }
        buttonDrawable = when(alternateDrawable) {
            true -> {
                createButtonDrawable(2131230905)
            }
            else -> {
                createButtonDrawable(2131230904)
            }
        }

        // Applied after the drawable exists so the refresh and notification in setIndeterminate
        // act on the final button.
        if (setIndeterminate) {
            this.setIndeterminate(true)
        }
    }

    /**
     * Passes the current state to the listener unless a notification is already running, which
     * stops a listener that changes the checkbox from recursing into itself.
     */
    private fun notifyStateChanged() {
        if (notifying) return
        notifying = true
        listener?.onStateChanged(this, state)
        notifying = false
    }

    /**
     * Loads the drawable resource and tints it with a colour list built from the theme's
     * colorOnSurface and colorPrimary, choosing the table by alternateTint.
     */
    private fun createButtonDrawable(resId: Int): Drawable {
        val ctx = context

        val colorOnSurface = MaterialColors.getColor(ctx, com.google.android.material.R.attr.colorOnSurface, "IndeterminateCheckbox")
        val colorPrimary = MaterialColors.getColor(ctx, androidx.appcompat.R.attr.colorPrimary, "IndeterminateCheckbox")

        val a = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.disabledAlpha))
        // Falls back to 0.25 when the theme does not define disabledAlpha.
        val disabledAlpha = a.getFloat(0, 0.25f)
        a.recycle()

        // Entries are matched in order and the first match wins, so the wildcard row must stay
        // last and the state and colour arrays must keep the same length and order.
        val stateList = if(alternateTint) {
            arrayOf(
                intArrayOf(2130969775),
                intArrayOf(android.R.attr.state_checked),
                StateSet.WILD_CARD
            )
        } else {
            // Disabled is tested first here, so a disabled box uses the faded colour even when it
            // is checked or in the custom state.
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(2130969775),
                intArrayOf(android.R.attr.state_checked),
                StateSet.WILD_CARD
            )
        }

        val colorList = if(alternateTint) {
            intArrayOf(
                colorPrimary,
                colorPrimary,
                colorOnSurface
            )
        } else {
            // Scales only the alpha channel; an opaque colorOnSurface with alpha 255 and
            // disabledAlpha 0.25 gives 63.75, rounded to 64.
            intArrayOf(
                Color.argb(
                    (Color.alpha(colorOnSurface) * disabledAlpha).roundToInt(),
                    Color.red(colorOnSurface),
                    Color.green(colorOnSurface),
                    Color.blue(colorOnSurface)
                ),
                colorPrimary,
                colorPrimary,
                colorOnSurface
            )
        }

        val color = ColorStateList(stateList, colorList)
        // Throws if the resource cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, resId)!!
        DrawableCompat.setTintList(drawable, color)
        return drawable
    }

    /**
     * Asks the superclass for one spare slot so the indeterminate state can be merged into the
     * array, and adds it only while state is null.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (state == null) {
            View.mergeDrawableStates(drawableState, CheckboxStates.indeterminateStateSet)
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        // The superclass restore can call setChecked, which would report a value before
        // indeterminate is restored; the guard silences that, and one report follows below.
        notifying = true
        super.onRestoreInstanceState(savedState?.superState)
        notifying = false

        // Without a SavedState the current flags are kept.
        indeterminate = if (savedState != null) savedState.indeterminate else indeterminate
        alternateTint = if (savedState != null) savedState.alternateTint else alternateTint
        refreshDrawableState()

        // Reports only when the restored value is checked or indeterminate, not when it is plain
        // unchecked.
        if (indeterminate || isChecked) {
            notifyStateChanged()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.indeterminate = indeterminate
            it.alternateTint = alternateTint
        }
    }

    /**
     * Reports when the checked value changes or when the call ends indeterminate mode; for
     * example, an indeterminate box whose isChecked is already true still reports true on
     * setChecked(true), because the visible state went from null to true.
     */
    override fun setChecked(checked: Boolean) {
        val old = isChecked
        super.setChecked(checked)
        // Captured before clearing so the check below still knows whether the box was
        // indeterminate.
        val indeterminate = indeterminate
        if (indeterminate) {
            this.indeterminate = false
            refreshDrawableState()
        }
        if (indeterminate || old != checked) {
            notifyStateChanged()
        }
    }

    /**
     * Does nothing when the flag already matches, so repeated calls neither redraw nor report.
     */
    fun setIndeterminate(indeterminate: Boolean) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate
            refreshDrawableState()
            notifyStateChanged()
        }
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        this.listener = listener
    }

    /**
     * Null enters indeterminate mode and leaves the underlying checked flag untouched; a Boolean
     * goes through setChecked, which also ends indeterminate mode.
     */
    fun setState(state: Boolean?) {
        if (state != null) {
            setChecked(state)
        } else {
            setIndeterminate(true)
        }
    }

    /**
     * An indeterminate box always moves to checked, regardless of the hidden checked flag.
     */
    override fun toggle() {
        if (indeterminate) {
            setChecked(true)
        } else {
            super.toggle()
        }
    }

    /**
     * Parcels the two flags as ints after the superclass data; the constructor must read them in
     * the same order writeToParcel writes them.
     */
    class SavedState : BaseSavedState {
        var indeterminate = false
        var alternateTint = false
        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            indeterminate = source?.readInt() != 0
            alternateTint = source?.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (indeterminate) 1 else 0)
            out.writeInt(if (alternateTint) 1 else 0)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object: Parcelable.ClassLoaderCreator<SavedState> {
                // Without a class loader, the superclass state is read with null as the loader.
                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState? {
                    return SavedState(source, loader)
                }
            }
        }
    }
}
