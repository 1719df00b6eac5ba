/*
 * Checks for form input: email, phone, password length, full and single names, and whether two
 * strings match.
 */
package app.validation

interface Validator {
    fun isEmailValid(email: String): Boolean
    fun isPhoneValid(phoneNumber: String): Boolean
    fun isPasswordLengthValid(password: String): Boolean
    fun isFullNameValid(fullName: String): Boolean
    fun isNameValid(name: String): Boolean
    fun areEqual(a: String, b: String): Boolean
}
