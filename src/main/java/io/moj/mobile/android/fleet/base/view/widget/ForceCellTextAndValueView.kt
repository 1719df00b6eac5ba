/*
 * Row of a label and an editable value, inflated from view_key_value. XML attributes, when given,
 * are applied through the same public setters that callers use. Nearly every setter forwards to
 * the inner EditText. That EditText is also exposed directly, so callers can read or watch its
 * text.
 */
package io.moj.mobile.android.fleet.base.view.widget

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.content.res.ColorStateList
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.attrs.StyleableIds

public class ForceCellTextAndValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    val valueEditText: EditText
    private val labelView: TextView

    init {
        View.inflate(context, R.layout.view_key_value, this)
        labelView = requireViewById<TextView>(R.id.label)
        valueEditText = requireViewById<EditText>(R.id.value)
        // Fresh ids stop several rows in one hierarchy from sharing child ids; after this, reach
        // the children through the fields, not through R.id.label or R.id.value.
        labelView.id = generateViewId()
        valueEditText.id = generateViewId()
        val attrIds = StyleableIds.colorAttrIds
        // When built from code with no attrs, nothing below runs and the inflated layout's
        // defaults stay.
        if (attrs != null) {
            // Indices 0 to 5 below are positions within StyleableIds.colorAttrIds, so that array's
            // order must match them.
            val array = getContext().obtainStyledAttributes(attrs, attrIds, 0, 0)
            try {
                val label = array.getString(4)
                if (label != null) {
                    setLabel(label)
                }
                val valueColor = array.getColorStateList(5)
                if (valueColor != null) {
                    setValueColor(valueColor)
                }
                // A missing attribute means visible; false uses INVISIBLE, so the value keeps its
                // space in the layout.
                val valueIsVisible = array.getBoolean(3, true)
                valueEditText.visibility = if (valueIsVisible) VISIBLE else INVISIBLE
                val isEnabled = array.getBoolean(0, true)
                // This goes through the override below, so the EditText is enabled or disabled
                // along with the row.
                setEnabled(isEnabled)
                val digits = array.getString(2)
                if (digits != null) {
                    setDigitsAllowed(digits)
                }
                val hint = array.getString(1)
                if (hint != null) {
                    setHint(hint)
                }
            } finally {
                // finally recycles the array even if one of the setters throws.
                array.recycle()
            }
        }
    }

    /**
     * Keeps the container and the EditText in the same enabled state.
     */
    public override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        valueEditText.setEnabled(enabled)
    }

    fun setDigitsAllowed(digits: String?) {
        // For example, "0123456789" limits typing to those characters; null removes the key
        // listener entirely.
        val listener = if (digits != null) DigitsKeyListener.getInstance(digits) else null
        valueEditText.keyListener = listener
    }

    fun setHint(hint: CharSequence?) {
        valueEditText.setHint(hint)
    }

    fun setInputType(inputType: Int) {
        valueEditText.inputType = inputType
    }

    fun setLabel(text: CharSequence) {
        labelView.text = text
    }

    fun setValue(text: CharSequence?) {
        valueEditText.setText(text)
    }

    fun setValueColor(colorStateList: ColorStateList) {
        valueEditText.setTextColor(colorStateList)
    }

    fun setValueOnClickListener(onClickListener: OnClickListener?) {
        // Unfocusable so the value cannot take typed input, clickable so taps reach the listener;
        // nothing here makes the value focusable again.
        val view : View = valueEditText
        view.setFocusable(false)
        view.setClickable(true)
        view.setOnClickListener(onClickListener)
    }
}
