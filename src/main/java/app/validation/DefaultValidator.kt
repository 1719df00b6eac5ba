package app.validation

import validators.EmailValidator
import validators.PhoneNumberValidator

/**
 * dateFormat is accepted but unused by any check here.
 */
class DefaultValidator(dateFormat: String) : Validator {
    override fun isEmailValid(email: String): Boolean {
        return EmailValidator.isValid(email)
    }

    override fun isPhoneValid(phoneNumber: String): Boolean {
        return PhoneNumberValidator.isValid(phoneNumber)
    }

    override fun isPasswordLengthValid(password: String): Boolean {
        // Accepts 6 to 32 characters inclusive.
        return password.length in 6 until 33
    }

    /**
     * Needs at least two words after trimming; split on single spaces, with blank pieces
     * filtered out.
     */
    override fun isFullNameValid(fullName: String): Boolean =
        fullName.trim().split(" ").count { !it.isBlank() } > 1

    /** A single name (first or last) needs at least one non-blank character. */
    override fun isNameValid(name: String): Boolean = name.isNotBlank()

    override fun areEqual(a: String, b: String): Boolean = a == b
}
