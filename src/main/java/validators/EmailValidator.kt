package validators

import java.util.regex.Pattern

/**
 * Checks the form of an e-mail address typed in the sign-in, forgot-password and sign-up forms.
 */
object EmailValidator {
    private val EMAIL = Pattern.compile(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    fun isValid(email: String): Boolean = EMAIL.matcher(email.trim()).matches()
}
