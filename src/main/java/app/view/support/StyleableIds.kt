package app.view.support

import io.moj.mobile.android.fleet.R

/** Styleable attribute array holding the line height attribute. */
object StyleableIds {
    /**
     * Exposed as a static field so the array can be read without the object instance.
     */
    @JvmField
    val attrIds = intArrayOf(R.attr.lineHeight)
}
