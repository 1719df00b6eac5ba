package hf

/** The profile fields the edit screen sends; email is sent only where the role may change it. */
data class ProfileUpdate(
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val email: String? = null,
)
