package validator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Checks the fields of a driver's licence; the upper bound asks for presence, the lower for form. */
interface LicenseBoundsValidator {
    fun validateName(name: String): Boolean

    fun validateNumber(number: String): Boolean

    fun validateExpiry(expiry: String): Boolean
}

/** Every field is required. */
class UpperBoundLicenseValidator(private val dateFormat: String) : LicenseBoundsValidator {
    override fun validateName(name: String) = name.isNotBlank()

    override fun validateNumber(number: String) = number.isNotBlank()

    override fun validateExpiry(expiry: String) = expiry.isNotBlank()
}

/** A name holds no digits, a number has 5 to 20 characters, an expiry date is in [dateFormat]. */
class LowerBoundLicenseValidator(private val dateFormat: String) : LicenseBoundsValidator {
    override fun validateName(name: String) = name.none(Char::isDigit)

    override fun validateNumber(number: String) = number.trim().length in 5..20

    override fun validateExpiry(expiry: String) = try {
        SimpleDateFormat(dateFormat, Locale.US).apply { isLenient = false }.parse(expiry) != null
    } catch (e: ParseException) {
        false
    }
}
