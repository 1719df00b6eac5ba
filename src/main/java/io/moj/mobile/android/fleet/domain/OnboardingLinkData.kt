/*
 * Holds the names, phone, email and reset token from an onboarding link, plus a mutable flag, and
 * carries them between Android components through a Parcel. writeToParcel writes the five strings
 * and then the flag as an int, and the creator reads them back in that same order, so any added or
 * reordered field must change in both places. equals, hashCode and toString each use all six
 * fields.
 */
package io.moj.mobile.android.fleet.domain

import android.os.Parcel
import android.os.Parcelable

class OnboardingLinkData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val resetToken: String,
    var isProfileInfoWasSkipped: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(firstName)
        writeString(lastName)
        writeString(phoneNumber)
        writeString(email)
        writeString(resetToken)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero int back into
        // true.
        writeInt(if (isProfileInfoWasSkipped) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingLinkData) return false

        return other.firstName == firstName && other.lastName == lastName &&
            other.phoneNumber == phoneNumber && other.email == email &&
            other.resetToken == resetToken && other.isProfileInfoWasSkipped == isProfileInfoWasSkipped
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + resetToken.hashCode()
        // The flag is a var, so setting it after construction changes both equality and this hash.
        result = 31 * result + isProfileInfoWasSkipped.hashCode()
        return result
    }

    override fun toString(): String =
        "OnboardingLinkData(firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, email=$email, resetToken=$resetToken, isProfileInfoWasSkipped=$isProfileInfoWasSkipped)"

    class OnboardingLinkCreator : Parcelable.Creator<OnboardingLinkData> {
        /**
         * Each string read is forced non-null with !!, so a parcel holding a null string throws a
         * NullPointerException instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingLinkData =
            OnboardingLinkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<OnboardingLinkData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingLinkData> = OnboardingLinkCreator()
    }
}
