/*
 * Turns a ViewFocusMode into a focus-change handler that shows or hides parts of a
 * TitleWithInfoLayout. The Factory picks one subclass for each recognised mode. Each subclass
 * passes the focus flag to exactly one layout setter. NONE and null fall through to a listener
 * that does nothing. The layout keeps the returned object and calls it from its own focus
 * callback, so swapping the object changes behaviour without registering views again.
 */
package io.moj.mobile.android.fleet.base.view.widget.content

import android.view.View

sealed class FocusModeListener(val layout: TitleWithInfoLayout? = null) : View.OnFocusChangeListener {

    /**
     * The base class ignores focus, and that is all NoOpFocusListener inherits; it is the only
     * subclass created without a layout.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    companion object Factory {
        fun create(mode: ViewFocusMode?, titleWithInfoLayout: TitleWithInfoLayout): FocusModeListener {

            return when (mode) {
                ViewFocusMode.UNDERLYING -> UnderlyingFocusListener(titleWithInfoLayout)
                ViewFocusMode.ADDITIONAL_INFO_PLACEHOLDER -> AdditionalInfoFocusListener(titleWithInfoLayout)
                ViewFocusMode.UNDERLYING_WITH_ADDITIONAL_INFO_PLACEHOLDER -> UnderlyingWithPlaceholderFocusListener(
                    titleWithInfoLayout
                )

                else -> NoOpFocusListener()
            }
        }
    }

    class NoOpFocusListener : FocusModeListener()

    class UnderlyingFocusListener(titleWithInfoLayout: TitleWithInfoLayout) :
        FocusModeListener(titleWithInfoLayout) {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            layout?.setContentUnderlyingVisible(hasFocus)
        }
    }

    class AdditionalInfoFocusListener(titleWithInfoLayout: TitleWithInfoLayout) :
        FocusModeListener(titleWithInfoLayout) {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            layout?.setAdditionalInfoPlaceholderVisible(hasFocus)
        }
    }

    class UnderlyingWithPlaceholderFocusListener(titleWithInfoLayout: TitleWithInfoLayout) :
        FocusModeListener(titleWithInfoLayout) {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            layout?.setUnderlyingAndPlaceholderVisible(hasFocus)
        }
    }
}
