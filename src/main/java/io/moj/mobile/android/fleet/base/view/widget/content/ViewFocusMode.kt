/*
 * Maps the integer viewFocusMode attribute to a focus behaviour; fromInt returns null outside 0 to
 * 3.
 */
package io.moj.mobile.android.fleet.base.view.widget.content

enum class ViewFocusMode(val value: Int) {
    NONE(0),
    UNDERLYING(1),
    ADDITIONAL_INFO_PLACEHOLDER(2),
    UNDERLYING_WITH_ADDITIONAL_INFO_PLACEHOLDER(3);

    companion object {
        fun fromInt(value: Int) = values().find { it.value == value }
    }
}
