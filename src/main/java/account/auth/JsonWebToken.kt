package account.auth

import com.google.gson.annotations.SerializedName

/** Simple POJO for mapping JWT tokens. */
data class JsonWebToken(
    /**
     * Not Before Time
     */
    @SerializedName("nbf")
    private val nbf: Int?,
    /**
     * Expiration Time
     */
    @SerializedName("exp")
    private val exp: Int?,
    /**
     * Issuer
     */
    @SerializedName("iss")
    private val iss: String?,
    /**
     * Audience
     */
    @SerializedName("aud")
    private val aud: List<String>?,
    /**
     * Client Id
     */
    @SerializedName("client_id")
    private val clientId: String?,
    /**
     * (User) Subject Id
     */
    @SerializedName("sub")
    private val sub: String?,
    /**
     * Authentication Time Time
     */
    @SerializedName("auth_time")
    private val authTime: Int?,
    /**
     * Identity provider used to authenticate the end user
     */
    @SerializedName("idp")
    private val idp: String?,
    /**
     * User Name
     */
    @SerializedName("name")
    private val name: String?,
    /**
     * Tenant ID
     */
    @SerializedName("tenant")
    private val tenant: String?,
    /**
     * First Name
     */
    @SerializedName("given_name")
    private val givenName: String?,
    /**
     * Last Name
     */
    @SerializedName("family_name")
    private val familyName: String?,
    /**
     * Email
     */
    @SerializedName("email")
    private val email: String?,
    /**
     * Phone
     */
    @SerializedName("phone_number")
    private val phoneNumber: String?,
    /**
     * Assigned Fleet Role
     */
    @SerializedName("fleetrole")
    private val fleetRole: String?,
    /**
     * Fleet ID
     */
    @SerializedName("fleetid")
    private val fleetId: String?,
    /**
     * Scopes
     */
    @SerializedName("scope")
    private val scope: List<String>?,
    /**
     * Authentication Method Reference
     */
    @SerializedName("amr")
    private val amr: List<String>?,
    /**
     * Organization
     */
    @SerializedName("organization")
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
