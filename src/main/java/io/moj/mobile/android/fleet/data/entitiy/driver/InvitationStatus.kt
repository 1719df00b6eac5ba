/*
 * Pairs each driver invitation state with its string form, held in value.
 */
package io.moj.mobile.android.fleet.data.entitiy.driver

enum class InvitationStatus(val value: String) {
    NONE("None"),
    INVITED("Invited"),
    ACCEPTED("Accepted"),
    REJECTED("Rejected");

    companion object
}
