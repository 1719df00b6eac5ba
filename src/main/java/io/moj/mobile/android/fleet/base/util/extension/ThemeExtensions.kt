package io.moj.mobile.android.fleet.base.util.extension

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** The colour a theme attribute resolves to in the context's theme. */
@ColorInt
fun resolveThemeColor(@AttrRes attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
