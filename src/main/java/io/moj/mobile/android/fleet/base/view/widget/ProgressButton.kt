/*
 * Turns a Material button into one that can show an animated circular spinner in place of its
 * label and then put the label back. The setText override is the centre: it keeps the latest real
 * text and buffer type, and then either renders a one-character span holding the spinner or passes
 * the kept text on. setLoading sets the flag and drives that override, using a marker string when
 * switching to the spinner so the kept text is not overwritten. Loading, colour, text and buffer
 * type are saved and restored with the view.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.attrs.StyleableIds
import app.view.support.CenteredImageSpan

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.google.android.material.R.attr.materialButtonStyle
): MaterialButton(context, attrs, defStyle) {

    /**
     * Sentinel passed through setText when loading starts; setText never stores a value equal to
     * it, so a caller whose text is exactly this string would not have it kept.
     */
    private val loadingMarker = "progress marker sequence"
    /**
     * Last real text and buffer type, redisplayed when loading ends.
     */
    private var text: CharSequence? = null
    private var bufferType: BufferType? = null

    @ColorInt
    private var progressColor: Int = Color.WHITE
    private var loading: Boolean = false

    init {
        // Attributes are read only when inflated with an attribute set; index 1 gives the spinner
        // colour and index 0 the initial loading flag.
        if (attrs != null) {
            context
                .theme
                .obtainStyledAttributes(
                    attrs,
                    StyleableIds.progressButtonAttrIds,
                    0, 0
                ).apply {
                    if (hasValue(1)) {
                        progressColor = getInt(
                            1,
                            ContextCompat.getColor(context, 2131099714)
                        )
                    }
                    if (hasValue(0)) {
                        loading = getBoolean(
                            0,
                            loading
                        )
                        // Called only when the loading attribute is present, after the colour
                        // above so the spinner uses it.
                        setLoading(loading)
                    }
                    recycle()
                }
        }
        // Needed for onSaveInstanceState to be called for this view.
        isSaveEnabled = true
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when(state) {
            is SavedState -> {
                // Superclass state is restored first, then the fields, and setLoading redraws
                // either the spinner or the restored text.
                super.onRestoreInstanceState(state.superState)
                loading = state.loading
                progressColor = state.progressColor
                text = state.text
                bufferType = state.bufferType
                setLoading(loading)
            }
            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            loading = this@ProgressButton.loading
            progressColor = this@ProgressButton.progressColor
            text = this@ProgressButton.text
            bufferType = this@ProgressButton.bufferType
        }
    }

    /**
     * True swaps the label for the spinner through the marker; false rewrites the kept text and
     * buffer type.
     */
    fun setLoading(isLoading: Boolean) {
        this.loading = isLoading
        when(isLoading) {
            true -> {
                setText(loadingMarker, null)
            }
            else -> {
                setText(text, bufferType)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Real text is kept even while loading, so a label set during loading appears once loading
        // ends.
        if (text != loadingMarker) {
            this.text = text
            this.bufferType = type
        }
        when(loading) {
            true -> {
                // A new drawable is built on every call while loading, so each text write restarts
                // the animation.
                val progressDrawable = CircularProgressDrawable(context)
                progressDrawable.setStyle(CircularProgressDrawable.LARGE)
                progressDrawable.setColorSchemeColors(progressColor)
                progressDrawable.invalidateSelf()
                // square bounds derived from the ring's dimensions
                val padding = (progressDrawable.centerRadius + progressDrawable.strokeWidth).toInt() * 2
                progressDrawable.setBounds(0, 0, padding, padding)
                val span = CenteredImageSpan(progressDrawable)
                // A single space carries the span, so the spinner is the only visible content.
                val spannable = SpannableString(" ").apply {
                    setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                progressDrawable.start()
                // Forwards each animation frame's invalidation to the button so the view redraws;
                // scheduling requests are ignored.
                progressDrawable.callback = object: Drawable.Callback {
                    override fun invalidateDrawable(who: Drawable) {
                        this@ProgressButton.invalidate()
                    }

                    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                    }

                    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                    }
                }
                super.setText(spannable, BufferType.NORMAL)
            }
            else -> {
                // Uses the stored fields rather than the arguments, which have just been copied
                // into them.
                super.setText(this.text, this.bufferType)
            }
        }
    }

    /**
     * Writes loading, colour, buffer type code and text in that order, and readFromParcel must
     * read them in the same order.
     */
    class SavedState: BaseSavedState {
        var loading: Boolean = false
        var progressColor: Int = Color.WHITE
        var text: CharSequence? = null
        var bufferType: BufferType? = null
        constructor(superState: Parcelable): super(superState)
        constructor(source: Parcel): super(source) {
            readFromParcel(source)
        }
        constructor(source: Parcel, loader: ClassLoader?): super(source, loader) {
            readFromParcel(source)
        }
        private fun readFromParcel(source: Parcel) {
            loading = source.readInt() != 0
            progressColor = source.readInt()
            // Codes 1 to 3 map to the three buffer types; 0 or any other value becomes null.
            bufferType = when (source.readInt()) {
                1 -> BufferType.NORMAL
                2 -> BufferType.SPANNABLE
                3 -> BufferType.EDITABLE
                else -> null
            }
            // Uses TextUtils char sequence parceling, so styled text keeps its parcelable spans.
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (loading) 1 else 0)
            out.writeInt(progressColor)
            out.writeInt(bufferType.let {
                when(it) {
                    BufferType.NORMAL -> 1
                    BufferType.SPANNABLE -> 2
                    BufferType.EDITABLE -> 3
                    else -> 0
                }
            })
            TextUtils.writeToParcel(text, out, 0)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object: Parcelable.ClassLoaderCreator<SavedState> {
                // Without a class loader, the single-argument superclass constructor is used.
                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source)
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
