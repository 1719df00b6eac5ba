package validation

/**
 * The password rule of the reset-password and sign-up forms: 6 to 32 characters.
 */
object PasswordValidator {
    fun isValid(password: String): Boolean = password.length in 6..32
}
