/*
 * Carries a reset token and an optional id from a reset-password link through a Parcel. The id may
 * be null: writeString and readString keep the null, equals compares it with ==, and hashCode
 * counts it as 0.
 */
package io.moj.mobile.android.fleet.domain

import android.os.Parcel
import android.os.Parcelable

class ResetPasswordLinkData(
    val resetToken: String,
    val id: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(resetToken)
        writeString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordLinkData) return false

        return other.resetToken == resetToken && other.id == id
    }

    override fun hashCode(): Int {
        var result = resetToken.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ResetPasswordLinkData(resetToken=$resetToken, id=$id)"

    class ResetPasswordLinkCreator : Parcelable.Creator<ResetPasswordLinkData> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordLinkData =
            ResetPasswordLinkData(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<ResetPasswordLinkData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordLinkData> = ResetPasswordLinkCreator()
    }
}
