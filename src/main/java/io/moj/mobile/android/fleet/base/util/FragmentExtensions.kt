package io.moj.mobile.android.fleet.base.util

import androidx.fragment.app.Fragment

/**
 * Creates an [AutoClearedValue] delegate whose value is cleared when this
 * fragment's view is destroyed.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    // No callback is passed, so the value is only cleared, never handed to a release hook.
    return AutoClearedValue(this)
}
