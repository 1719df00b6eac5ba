/*
 * Username and password pair, with one subclass each for login, sign-up and reset; the subclasses
 * add nothing but their type.
 */
package auth

sealed class Credentials(val username: String, val password: String) {
    class LoginCredentials(username: String, password: String) : Credentials(username, password)
    class SignUpCredentials(username: String, password: String) : Credentials(username, password)
    class ResetCredentials(username: String, password: String) : Credentials(username, password)
}
