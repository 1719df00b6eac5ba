/*
 * Checks the sign-in forms' input rules against two kinds of checker: one DefaultValidator
 * instance and the standalone PasswordValidator, EmailValidator and PhoneNumberValidator objects.
 * Each test probes one rule near its edges and asserts only the outcome.
 */
package signin

import app.validation.DefaultValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.PasswordValidator
import validators.EmailValidator
import validators.PhoneNumberValidator

/** The input rules of the sign-in, forgot-password, reset-password and sign-up forms. */
class ValidationRulesTest {
    /**
     * None of the checks below take a date, so the pattern given here is not exercised.
     */
    private val validator = DefaultValidator("yyyy-MM-dd")

    @Test
    fun passwordLengthBoundsAreSixToThirtyTwo() {
        // 5 and 33 lie just outside the accepted range; 6 and 32 sit on its edges.
        assertFalse(validator.isPasswordLengthValid("a".repeat(5)))
        assertTrue(validator.isPasswordLengthValid("a".repeat(6)))
        assertTrue(validator.isPasswordLengthValid("a".repeat(32)))
        assertFalse(validator.isPasswordLengthValid("a".repeat(33)))
        assertFalse(PasswordValidator.isValid("a".repeat(5)))
        // The seed driver's sign-in password must pass.
        assertTrue(PasswordValidator.isValid("Driver123!"))
        assertFalse(PasswordValidator.isValid("a".repeat(33)))
    }

    @Test
    fun fullNameNeedsTwoWordsAndIgnoresExtraSpaces() {
        assertTrue(validator.isFullNameValid("Dana  Driver"))
        // Padding around a single word does not count as a second word.
        assertFalse(validator.isFullNameValid("  Dana   "))
    }

    @Test
    fun emailAndPhoneForms() {
        assertTrue(validator.isEmailValid("driver@fleet.test"))
        assertFalse(EmailValidator.isValid("driver@"))
        assertFalse(EmailValidator.isValid("driver fleet.test"))
        assertTrue(validator.isPhoneValid("+15550100002"))
        // The same number without its leading plus is still accepted.
        assertTrue(PhoneNumberValidator.isValid("15550100002"))
        assertFalse(PhoneNumberValidator.isValid("123"))
        assertFalse(PhoneNumberValidator.isValid(""))
    }
}
