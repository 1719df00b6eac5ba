package io.moj.mobile.android.fleet.feature.admin.profile.domain

/**
 * The admin belongs to no active fleet. [instance] is the one shared value; its message is how the
 * fleet controllers recognise it after it was turned into an error message.
 */
class NoActiveFleetsException private constructor() : Exception("The admin has no active fleet") {
    companion object {
        @JvmField
        val instance = NoActiveFleetsException()
    }
}
