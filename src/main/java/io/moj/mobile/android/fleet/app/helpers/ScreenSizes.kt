package io.moj.mobile.android.fleet.app.helpers

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.helpers.ContextUtils

/** This many sp, in pixels. */
fun Float.spToPx(context: Context): Float = ContextUtils.spToPx(this, context).toFloat()

/** Width of the activity's screen, in pixels. */
fun FragmentActivity.getScreenWidth(): Int = ContextUtils.getScreenWidth(this)

/** This many dp, in pixels of the device's screen. */
fun Int.toDp(): Float = this * Resources.getSystem().displayMetrics.density
