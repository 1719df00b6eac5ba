package user

/**
 * Role of the signed-in account: admins manage a fleet, drivers see their own vehicle. Any other
 * role the server reports is kept as [UserRoleUnknown] with its name.
 */
sealed class UserRole {
    object UserRoleAdmin : UserRole()

    object UserRoleDriver : UserRole()

    data class UserRoleUnknown(val value: String) : UserRole()
}
