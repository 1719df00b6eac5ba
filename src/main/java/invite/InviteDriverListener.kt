package invite

/**
 * Told by the invite and assign-vehicle screens how they ended, so the screen below can refresh.
 */
interface InviteDriverListener {

    /** inviteSent is true when an invitation went out. */
    fun onInviteResult(inviteSent: Boolean) {}

    /** dismissParent is true when the screen that opened the child should close too. */
    fun onChildDismissed(dismissParent: Boolean) {}
}
