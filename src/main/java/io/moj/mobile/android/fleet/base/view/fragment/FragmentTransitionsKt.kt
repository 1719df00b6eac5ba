/*
 * Adds a fragment helper that postpones its enter transition, which then starts by itself after
 * 150 milliseconds.
 */
package io.moj.mobile.android.fleet.base.view.fragment

import androidx.fragment.app.Fragment

import java.util.concurrent.TimeUnit

fun Fragment.delayEnterTransition() {
    postponeEnterTransition(150, TimeUnit.MILLISECONDS)
}
