package io.moj.mobile.android.fleet.base.view.activity

import android.os.Bundle

/** A screen that takes back the result of the screen popped off above it. */
interface NavigationResult {
    fun restoreState(result: Bundle)
}
