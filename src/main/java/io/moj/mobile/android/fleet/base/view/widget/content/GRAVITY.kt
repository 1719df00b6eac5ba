/*
 * Maps the integer titleGravity attribute to a title position; fromInt returns null for unknown
 * integers.
 */
package io.moj.mobile.android.fleet.base.view.widget.content

enum class GRAVITY(val value: Int) {
    TOP(0),
    CENTER(1),
    BOTTOM(2);

    companion object {
        fun fromInt(value: Int) = values().find { it.value == value }
    }
}
