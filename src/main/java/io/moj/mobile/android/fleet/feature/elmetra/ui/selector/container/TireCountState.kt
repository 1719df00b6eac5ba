package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container

import io.moj.mobile.android.fleet.feature.elmetra.R

enum class TireCountState(val footerText: Int, val tireCount: Int) {
    Tire4(R.string.tire_picker_footer_tires4, 4) {
        override fun not(): TireCountState = Tire6
    },
    Tire6(R.string.tire_picker_footer_tires6, 6) {
        override fun not(): TireCountState = Tire4
    };

    /**
     * Toggles between the two counts, so !Tire4 is Tire6 and !Tire6 is Tire4; a third entry needs
     * its own target.
     */
    abstract operator fun not(): TireCountState

    companion object {
        /** The selector for a vehicle's tire count; any count but six shows four tires. */
        fun from(tireCount: Int): TireCountState = if (tireCount == Tire6.tireCount) Tire6 else Tire4
    }
}
