package account.auth

import X8.b_2

/** Simple POJO for mapping JWT tokens. */
data class JsonWebToken(
    /**
     * Not Before Time
     */
    @b_2("nbf")
    private val nbf: Int?,
    /**
     * Expiration Time
     */
    @b_2("exp")
    private val exp: Int?,
    /**
     * Issuer
     */
    @b_2("iss")
    private val iss: String?,
    /**
     * Audience
     */
    @b_2("aud")
    private val aud: List<String>?,
    /**
     * Client Id
     */
    @b_2("client_id")
    private val clientId: String?,
    /**
     * (User) Subject Id
     */
    @b_2("sub")
    private val sub: String?,
    /**
     * Authentication Time Time
     */
    @b_2("auth_time")
    private val authTime: Int?,
    /**
     * Identity provider used to authenticate the end user
     */
    @b_2("idp")
    private val idp: String?,
    /**
     * User Name
     */
    @b_2("name")
    private val name: String?,
    /**
     * Tenant ID
     */
    @b_2("tenant")
    private val tenant: String?,
    /**
     * First Name
     */
    @b_2("given_name")
    private val givenName: String?,
    /**
     * Last Name
     */
    @b_2("family_name")
    private val familyName: String?,
    /**
     * Email
     */
    @b_2("email")
    private val email: String?,
    /**
     * Phone
     */
    @b_2("phone_number")
    private val phoneNumber: String?,
    /**
     * Assigned Fleet Role
     */
    @b_2("fleetrole")
    private val fleetRole: String?,
    /**
     * Fleet ID
     */
    @b_2("fleetid")
    private val fleetId: String?,
    /**
     * Scopes
     */
    @b_2("scope")
    private val scope: List<String>?,
    /**
     * Authentication Method Reference
     */
    @b_2("amr")
    private val amr: List<String>?,
    /**
     * Organization
     */
    @b_2("organization")
    private val organization: String
) {
    /**
     * This is the only public accessor, so fleetRole is the only claim readable from outside the
     * class.
     */
    fun getFleetRole(): String? {
        return fleetRole
    }

}
