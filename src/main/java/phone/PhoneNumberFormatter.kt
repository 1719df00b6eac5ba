package phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Phone number helpers on libphonenumber: E.164 for what goes to the server, digit grouping for
 * what the input field shows.
 */
object PhoneNumberFormatter {
    private const val DEFAULT_REGION = "US"

    fun phoneUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

    fun digitsOnly(text: String): String = text.filter { it.isDigit() }

    /** E.164 form ("+15551234567"); a number without a country code is read as a US number. */
    fun format(phone: String): String = try {
        phoneUtil().format(phoneUtil().parse(phone, DEFAULT_REGION), PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: NumberParseException) {
        phone
    }

    /** National digits grouped as typed: "555", "555 123", "555 123 4567". */
    fun formatForInput(digits: String): String = when {
        digits.length <= 3 -> digits
        digits.length <= 6 -> "${digits.substring(0, 3)} ${digits.substring(3)}"
        else -> "${digits.substring(0, 3)} ${digits.substring(3, 6)} ${digits.substring(6)}"
    }

    fun getExampleNumber(regionCode: String, type: PhoneNumberUtil.PhoneNumberType): Phonenumber.PhoneNumber =
        phoneUtil().getExampleNumberForType(regionCode, type)

    fun getCountryCodeForRegion(regionCode: String): Int = phoneUtil().getCountryCodeForRegion(regionCode)
}
