/*
 * Wraps a Mode that sets how the full-screen picture-in-picture player opens. Playback carries
 * optional clip and video ids, while Live carries a PipPlayerViewMode. Each Mode subclass parcels
 * its own fields through its own CREATOR. The outer class writes the mode with writeParcelable,
 * which records the concrete class, so reading it back restores Playback or Live as written.
 */
package io.moj.mobile.android.fleet.library.navigation.params.calverel

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.view.widget.player.PipPlayerViewMode

class PiPFullScreenParams(
    val mode: Mode,
) : Parcelable {

    sealed class Mode : Parcelable {
        /**
         * Playback always reports PLAYBACK, while Live returns the mode it was built with.
         */
        abstract val playerViewMode: PipPlayerViewMode

        /**
         * All three ids are nullable; writeString and readString carry nulls through, in this
         * order.
         */
        data class Playback(
            val clipId: String?,
            val internalVideoId: String?,
            val externalVideoId: String?,
        ) : Mode() {
            override val playerViewMode = PipPlayerViewMode.PLAYBACK

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(clipId)
                parcel.writeString(internalVideoId)
                parcel.writeString(externalVideoId)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Playback> {
                override fun createFromParcel(parcel: Parcel) = Playback(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
                override fun newArray(size: Int) = arrayOfNulls<Playback>(size)
            }
        }

        data class Live(
            private val pipPlayerViewMode: PipPlayerViewMode,
        ) : Mode() {
            override val playerViewMode: PipPlayerViewMode
                get() = pipPlayerViewMode

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The view mode is nested as a Parcelable, so it is written with its class name.
                parcel.writeParcelable(pipPlayerViewMode, flags)
            }

            override fun describeContents() = 0


            companion object CREATOR : Parcelable.Creator<Live> {
                /**
                 * The !! throws if the parcel held a null view mode.
                 */
                override fun createFromParcel(parcel: Parcel) = Live(
                    parcel.readParcelable(Live::class.java.classLoader)!!
                )
                override fun newArray(size: Int) = arrayOfNulls<Live>(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the mode's class name before its fields, which lets
        // readParcelable pick the matching subclass CREATOR.
        parcel.writeParcelable(mode, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PiPFullScreenParams> {
        override fun createFromParcel(parcel: Parcel) = PiPFullScreenParams(
            parcel.readParcelable(PiPFullScreenParams::class.java.classLoader)!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<PiPFullScreenParams>(size)
    }
}
