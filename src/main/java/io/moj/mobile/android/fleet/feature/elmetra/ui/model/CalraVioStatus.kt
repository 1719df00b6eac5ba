/*
 * Models a scan's status as a sealed hierarchy with four stateless cases, each kept as one shared
 * instance, and Succeed, which carries a tire wear level. fromEntity maps the domain status,
 * including null, onto these cases. Each case is Parcelable with its own CREATOR, so a status
 * written with writeParcelable is rebuilt by the creator of the class recorded in the parcel.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.ScanStatusEntity

sealed class CalraVioStatus : Parcelable {

    protected constructor()

    /**
     * The private constructor leaves instance as the only object. The creator also returns it, so
     * identity checks against instance still hold after unparceling.
     */
    class Unknown private constructor() : CalraVioStatus() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int so the case has a body in the parcel. createFromParcel must
            // consume it to keep later reads aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val instance = Unknown()

            @JvmField
            val CREATOR = UnknownCreator()

            class UnknownCreator : Parcelable.Creator<Unknown> {

                override fun createFromParcel(parcel: Parcel): Unknown {
                    // Discards the placeholder written by writeToParcel and returns the shared
                    // instance instead of building a new object.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same pattern as Unknown: one instance, a placeholder int, and a creator that returns that
     * instance.
     */
    class Processing private constructor() : CalraVioStatus() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val instance = Processing()

            @JvmField
            val CREATOR = ProcessingCreator()

            class ProcessingCreator : Parcelable.Creator<Processing> {

                override fun createFromParcel(parcel: Parcel): Processing {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<Processing?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same single-instance pattern as Unknown.
     */
    class FailedNoTire private constructor() : CalraVioStatus() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val instance = FailedNoTire()

            @JvmField
            val CREATOR = FailedNoTireCreator()

            class FailedNoTireCreator : Parcelable.Creator<FailedNoTire> {

                override fun createFromParcel(parcel: Parcel): FailedNoTire {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<FailedNoTire?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same single-instance pattern as Unknown.
     */
    class FailedSystem private constructor() : CalraVioStatus() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val instance = FailedSystem()

            @JvmField
            val CREATOR = FailedSystemCreator()

            class FailedSystemCreator : Parcelable.Creator<FailedSystem> {

                override fun createFromParcel(parcel: Parcel): FailedSystem {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<FailedSystem?> = arrayOfNulls(size)
            }
        }
    }

    data class Succeed(
        val tireWear: TireWearStatus,
    ) : CalraVioStatus() {

        /**
         * Reads the wear level straight from the parcel, matching writeToParcel, which writes it
         * inline without a class name.
         */
        constructor(parcel: Parcel) : this(
            TireWearStatus.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            tireWear.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Succeed> {
            override fun createFromParcel(parcel: Parcel): Succeed = Succeed(parcel)
            override fun newArray(size: Int): Array<Succeed?> = arrayOfNulls(size)
        }
    }

    companion object StatusFactory {

        /**
         * Example: LOW_HEALTH_CRITICAL maps to Succeed(TireWearStatus.LOW_HEALTH_CRITICAL), and
         * SUCCEED maps to Succeed with GOOD_HEALTH. Both null and UNKNOWN map to Unknown.instance.
         */
        @Suppress("ComplexMethod")
        fun fromEntity(status: ScanStatusEntity?): CalraVioStatus = when (status) {
            ScanStatusEntity.SUCCEED -> Succeed(TireWearStatus.GOOD_HEALTH)
            null -> Unknown.instance
            ScanStatusEntity.LOW_HEALTH_MEDIUM -> Succeed(TireWearStatus.LOW_HEALTH_MEDIUM)
            ScanStatusEntity.LOW_HEALTH_CRITICAL -> Succeed(TireWearStatus.LOW_HEALTH_CRITICAL)
            ScanStatusEntity.FAILED_SYSTEM -> FailedSystem.instance
            ScanStatusEntity.FAILED_NOT_A_TIRE -> FailedNoTire.instance
            ScanStatusEntity.UNKNOWN -> Unknown.instance
        }
    }
}
