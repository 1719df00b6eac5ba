/*
 * Wraps an email or phone number string, exposing either one through value.
 */
package auth

sealed class Identifier(val value: String) {
    data class Email(val email: String) : Identifier(email)
    data class PhoneNumber(val phoneNumber: String) : Identifier(phoneNumber)
}
