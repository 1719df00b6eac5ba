/*
 * Inflates a fixed template holding a title, a container for caller content, and views named
 * contentUnderlying, additionalInfo and additionalInfoPlaceholder. It then applies the XML
 * attributes through the same public properties that callers use. Any child added later whose id
 * is not a template id goes into the container, and its leaf views get a shared focus listener.
 * That listener defers to the current FocusModeListener, which toggles the extra views on focus,
 * so setFocusMode can change behaviour after children are added. Title placement works by
 * rewriting the ConstraintLayout connections between the title and the container.
 */
package io.moj.mobile.android.fleet.base.view.widget.content

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import transitions.AdditionalInfoTransition
import transitions.PlaceholderTransition
import androidx.transition.TransitionManager

class TitleWithInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_ZERO,
    defStyleRes: Int = DEFAULT_ZERO,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleViewId = R.id.title
    private val infoContainerId = R.id.infoContainer
    private val layoutId = R.id.layout

    private val contentUnderlyingId = R.id.contentUnderlying
    private val additionalInfoId = R.id.additionalInfo

    /**
     * These are looked up on first use, so none may be read before the template has been inflated
     * in init.
     */
    private val titleView: TextView by lazy { requireViewById(titleViewId) }
    private val infoContainer: ViewGroup by lazy { requireViewById(infoContainerId) }
    private val contentUnderlying: View by lazy { requireViewById(contentUnderlyingId) }
    private val additionalInfo: TextView by lazy { requireViewById(additionalInfoId) }
    private val additionalInfoPlaceholder: View by lazy { requireViewById(R.id.additionalInfoPlaceholder) }
    /**
     * These are the ids addView keeps as direct children. A child with any other id, including
     * View.NO_ID, is sent into infoContainer.
     */
    private val directChildIds: Array<Int> = arrayOf(
        layoutId,
        titleViewId,
        infoContainerId,
        contentUnderlyingId,
        additionalInfoId
    )

    /**
     * Starts as a listener that ignores focus. It is replaced from the viewFocusMode attribute at
     * the end of init, or later by setFocusMode.
     */
    private var focusListener: FocusModeListener = FocusModeListener.NoOpFocusListener()

    init {
        // Must run first: every lazy view lookup and setTitleGravity below read views from this
        // template.
        inflate(getContext(), R.layout.layout_title_info_container, this)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TitleWithInfoLayout,
            0,
            0
        ).apply {
            try {
                // A missing attribute becomes an empty title rather than null.
                titleText = getString(R.styleable.TitleWithInfoLayout_titleText) ?: ""
                // The color is set only when the attribute exists. The setter ignores null, so
                // otherwise the template's own color stays.
                var titleTextColor: ColorStateList? = null
                if (hasValue(R.styleable.TitleWithInfoLayout_titleTextColor)) {
                    titleTextColor =
                        getColorStateList(R.styleable.TitleWithInfoLayout_titleTextColor)
                }
                this@TitleWithInfoLayout.titleTextColor = titleTextColor

                val decoratorViewTitleGravity = getInt(
                    R.styleable.TitleWithInfoLayout_titleGravity,
                    GRAVITY.CENTER.value
                )
                // An out-of-range integer such as 5 gives null from fromInt, so the title falls
                // back to CENTER.
                var gravity = GRAVITY.fromInt(decoratorViewTitleGravity)
                if (gravity == null) {
                    gravity = GRAVITY.CENTER
                }
                setTitleGravity(gravity)


                var contentUnderlyingColor: ColorStateList? = null
                if (hasValue(R.styleable.TitleWithInfoLayout_contentUnderlyingColor)) {
                    contentUnderlyingColor =
                        getColorStateList(R.styleable.TitleWithInfoLayout_contentUnderlyingColor)
                }
                this@TitleWithInfoLayout.contentUnderlyingColor = contentUnderlyingColor

                // The setter also hides additionalInfo when the message is empty; the
                // additionalInfoVisible attribute read below overrides that choice.
                this@TitleWithInfoLayout.additionalInfoMessage =
                    getString(R.styleable.TitleWithInfoLayout_additionalInfoMessage) ?: ""

                var additionalInfoColor: ColorStateList? = null
                if (hasValue(R.styleable.TitleWithInfoLayout_additionalInfoColor)) {
                    additionalInfoColor =
                        getColorStateList(R.styleable.TitleWithInfoLayout_additionalInfoColor)
                }

                this@TitleWithInfoLayout.additionalInfoColor = additionalInfoColor

                // getDrawable gives null when the attribute is absent, and passing null clears any
                // left drawable.
                val additionalInfoIcon =
                    getDrawable(R.styleable.TitleWithInfoLayout_additionalInfoIcon)
                this@TitleWithInfoLayout.additionalInfoIcon = additionalInfoIcon


                // Only the value 0 shows additionalInfo; the default 1, or any other value, hides
                // it. Because this runs after additionalInfoMessage is set, it decides the
                // visibility left after init.
                val additionalInfoVisible = getInt(
                    R.styleable.TitleWithInfoLayout_additionalInfoVisible,
                    1
                ) == 0
                this@TitleWithInfoLayout.setAdditionalInfoVisible(additionalInfoVisible)

                // An unknown integer falls back to NONE, which the factory turns into a listener
                // that ignores focus.
                val additionalInfoModeInt = getInt(
                    R.styleable.TitleWithInfoLayout_viewFocusMode,
                    ViewFocusMode.NONE.value
                )

                val mode =
                    ViewFocusMode.fromInt(additionalInfoModeInt)
                        ?: ViewFocusMode.NONE
                focusListener = FocusModeListener.create(mode, this@TitleWithInfoLayout)
            } finally {
                // The TypedArray must be recycled even when reading an attribute throws.
                recycle()
            }
        }
    }

    /**
     * @param child The child view to be added
     * If the child is assigned to one of the title components it will be added not to
     * info container, but directly to the TitleWithInfoLayout.
     */
    override fun addView(child: View?) {

        // A forwarded child's leaf views get the focus listener only at this moment; views added
        // inside that child afterwards are not covered.
        if (directChildIds.contains(child?.id)) {
            super.addView(child)
        } else {
            child?.setFocusListenerRecursively(focusChangeListener)
            infoContainer.addView(child)
        }
    }

    /**
     * Child views get this wrapper rather than focusListener itself. Replacing focusListener
     * through setFocusMode therefore reaches children that were already added.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        focusListener.onFocusChange(v, hasFocus)
    }

    /**
     * @param child The child view to be added
     * If the child is assigned to one of the title components it will be added not to
     * info container, but directly to the TitleWithInfoLayout.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (directChildIds.contains(child?.id)) {
            super.addView(child, params)
        } else {
            child?.setFocusListenerRecursively(focusChangeListener)
            infoContainer.addView(child, params)
        }
    }

    /**
     * @param child The child view to be added
     * If the child is assigned to one of the title components it will be added not to
     * info container, but directly to the TitleWithInfoLayout.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (directChildIds.contains(child?.id)) {
            super.addView(child, index, params)
        } else {
            child?.setFocusListenerRecursively(focusChangeListener)
            infoContainer.addView(child, index, params)
        }
    }

    /**
     * @param child The child view to be added
     * If the child is assigned to one of the title components it will be added not to
     * info container, but directly to the TitleWithInfoLayout.
     */
    override fun addView(child: View?, index: Int) {
        if (directChildIds.contains(child?.id)) {
            super.addView(child, index)
        } else {
            child?.setFocusListenerRecursively(focusChangeListener)
            infoContainer.addView(child, index)
        }
    }

    /**
     * @param child The child view to be added
     * If the child is assigned to one of the title components it will be added not to
     * info container, but directly to the TitleWithInfoLayout.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        if (directChildIds.contains(child?.id)) {
            super.addView(child, width, height)
        } else {
            child?.setFocusListenerRecursively(focusChangeListener)
            infoContainer.addView(child, width, height)
        }
    }


    fun setAdditionalInfoVisible(visible: Boolean) {
        // Starts a delayed transition on this layout, so AdditionalInfoTransition animates the
        // visibility change below.
        TransitionManager.beginDelayedTransition(this, AdditionalInfoTransition())
        additionalInfo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAdditionalInfoPlaceholderVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(this, PlaceholderTransition())
        additionalInfoPlaceholder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentUnderlyingVisible(visible: Boolean) {
        // INVISIBLE keeps the view's space when hidden, unlike the GONE used for the
        // additional-info views, and no transition is started.
        contentUnderlying.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }

    fun setUnderlyingAndPlaceholderVisible(visible: Boolean) {
        setContentUnderlyingVisible(visible)
        setAdditionalInfoPlaceholderVisible(visible)
    }


    /**
     * These properties read and write the template views directly, so getters always report the
     * current view state.
     */
    var titleText: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * Setting null is ignored and the existing colors stay; the getter still returns the
     * TextView's current colors.
     */
    var titleTextColor: ColorStateList?
        get() = titleView.textColors
        set(value) {
            if (value != null) {
                titleView.setTextColor(value)
            }
        }

    var contentUnderlyingColor: ColorStateList?
        get() = contentUnderlying.backgroundTintList
        set(value) {
            if (value != null) {
                contentUnderlying.backgroundTintList = value
            }
        }

    var additionalInfoMessage: String?
        get() = additionalInfo.text?.toString()
        set(value) {
            additionalInfo.text = value
            // Null or empty text hides additionalInfo; for example, assigning "" sets it to GONE
            // through the animated path.
            setAdditionalInfoVisible(value.isNullOrEmpty().not())
        }

    var additionalInfoColor: ColorStateList?
        get() = additionalInfo.backgroundTintList
        set(value) {
            if (value != null) {
                additionalInfo.setTextColor(value)
            }
        }

    var additionalInfoIcon: Drawable?
        get() = additionalInfo.compoundDrawables[0]
        set(value) {
            additionalInfo.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
        }

    fun setTitleGravity(gravity: GRAVITY) {
        val gravityInt = gravity.value
        // This throws if the template lacks the id, because requireViewById never returns null.
        val layout = requireViewById<ConstraintLayout>(layoutId)


        // Cloning copies the template's current constraints, so only the title edges below change.
        // connect adds an edge without removing an opposite edge already present.
        val set = ConstraintSet()
        set.clone(layout)

        when (gravityInt) {
            GRAVITY.TOP.value -> {
                set.connect(
                    titleViewId,
                    ConstraintSet.TOP,
                    infoContainerId,
                    ConstraintSet.TOP
                )
            }
            // Tying both title edges to the container's edges centres the title against it. For
            // example, a 20 px title beside an 80 px container sits 30 px from each edge.
            GRAVITY.CENTER.value -> {
                set.connect(
                    titleViewId,
                    ConstraintSet.TOP,
                    infoContainerId,
                    ConstraintSet.TOP
                )
                set.connect(
                    titleViewId,
                    ConstraintSet.BOTTOM,
                    infoContainerId,
                    ConstraintSet.BOTTOM
                )
            }
            GRAVITY.BOTTOM.value -> {
                set.connect(
                    titleViewId,
                    ConstraintSet.BOTTOM,
                    infoContainerId,
                    ConstraintSet.BOTTOM
                )
            }
        }
        // Writes the edited constraints back to the ConstraintLayout, which then lays out the
        // title again.
        set.applyTo(layout)
    }

    fun setFocusMode(mode: ViewFocusMode) {
        // This takes effect for children already added, because they reach focusListener through
        // focusChangeListener.
        this.focusListener = FocusModeListener.create(mode, this@TitleWithInfoLayout)
    }

    companion object {
        const val DEFAULT_ZERO = 0

        // Sets the listener on every leaf view; view groups only pass it on to their children
        private fun View.setFocusListenerRecursively(focusContainer: View.OnFocusChangeListener) {
            // ViewGroups never get the listener themselves; recursion stops at non-group views, so
            // an empty group gets nothing.
            if (this is ViewGroup) {
                children.forEach {
                    it.setFocusListenerRecursively(focusContainer)
                }
            } else {
                onFocusChangeListener = focusContainer
            }
        }
    }
}
