/*
 * Carries one driver's id, names, email and raw phone between Android components as a Parcelable,
 * with value equality over all five fields. writeToParcel and createFromParcel handle the fields
 * in the same order, because a parcel is read back by position. Reordering either one would shift
 * the values into the wrong fields.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.invite

import android.os.Parcel
import android.os.Parcelable

class InviteDriverVO(
    val driverId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneRaw: String
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteDriverVO) return false

        if (driverId != other.driverId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phoneRaw != other.phoneRaw) return false

        return true
    }

    /**
     * The fields are folded with the multiplier 31 over the same fields equals checks, so any two
     * equal objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = driverId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phoneRaw.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteDriverVO(driverId=$driverId, firstName=$firstName, lastName=$lastName, email=$email, phoneRaw=$phoneRaw)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(driverId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phoneRaw)
    }

    companion object CREATOR : Parcelable.Creator<InviteDriverVO> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string throws
         * here instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): InviteDriverVO = InviteDriverVO(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * The array starts filled with nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<InviteDriverVO?> = arrayOfNulls(size)
    }
}
