package io.moj.mobile.android.fleet.base.util.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton
import io.moj.mobile.android.fleet.base.view.widget.content.TitleWithInfoLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("NOTHING_TO_INLINE")
inline fun <T : Boolean> View.bindEnabled(lifecycleOwner: LifecycleOwner, flow: Flow<T>) =
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // Assigning only on change skips setter calls when the flow emits a value the view already
        // has.
        if (isEnabled != it) isEnabled = it
    }

/**
 * Two-way binding: flow values are written into the field, and each edit is written back into the
 * flow.
 */
fun EditText.bindText(lifecycleOwner: LifecycleOwner, flow: MutableStateFlow<String>) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // When the user types, afterTextChanged updates the flow and the collector gets back the
        // text already shown, so this check skips setText and leaves the cursor where it is.
        if (text.toString() != it) setText(it)
    }
    // Push user edits back into the flow
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so the flow never holds null.
            flow.value = s?.toString().orEmpty()
        }
    })
}

@Suppress("NOTHING_TO_INLINE")
inline fun EditText.bindText(lifecycleOwner: LifecycleOwner, flow: Flow<String>) =
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        if (text.toString() != it) setText(it)
    }

fun IndeterminateCheckbox.bindFlow(
    lifecycleOwner: LifecycleOwner,
    flow: MutableStateFlow<Boolean>
) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // Setting isChecked fires the listener below, which writes the same value back, and
        // MutableStateFlow ignores an equal value, so the round stops there.
        if (isChecked != it) isChecked = it
    }
    setOnCheckedChangeListener { _, checked -> flow.value = checked }
}

fun RadioGroup.bindFlow(lifecycleOwner: LifecycleOwner, flow: MutableStateFlow<Int>) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // check(it) fires the listener below with the same id, which the flow then ignores as
        // unchanged.
        if (checkedRadioButtonId != it) check(it)
    }
    setOnCheckedChangeListener { _, checkedId -> flow.value = checkedId }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T : Boolean> View.bindVisible(lifecycleOwner: LifecycleOwner, flow: Flow<T>) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // For example, a view that is INVISIBLE counts as hidden, so a false value leaves it
        // INVISIBLE, while true makes it VISIBLE.
        if ((visibility == View.VISIBLE) != it)
            visibility = if (it) {
                View.VISIBLE
            } else {
                // GONE is used rather than INVISIBLE, so a hidden view takes no layout space.
                View.GONE
            }
    }
}

fun ProgressButton.bindLoading(lifecycleOwner: LifecycleOwner, flow: StateFlow<Boolean>) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        // With no equality check, setLoading runs on every emitted value.
        setLoading(it)
    }
}

fun TitleWithInfoLayout.bindAdditionalInfo(
    lifecycleOwner: LifecycleOwner, flow: Flow<String>
) {
    flow.collectWhenStarted(lifecycleOwner.lifecycleScope) {
        if (additionalInfoMessage != it) additionalInfoMessage = it
    }
}
