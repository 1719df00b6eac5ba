/*
 * A Parcelable enum of three player modes, each with an integer value.
 */
package io.moj.mobile.android.fleet.base.view.widget.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PipPlayerViewMode(val value: Int): Parcelable {
    LIVE(0x1),
    PLAYBACK(0x2),
    LIVE_SETUP(0x3);

    companion object
}
