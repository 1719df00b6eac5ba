package validators

import com.google.i18n.phonenumbers.NumberParseException
import phone.PhoneNumberFormatter

/**
 * Checks a phone number as the phone fields hand it over (country code and national number,
 * digits only or with a leading "+").
 */
object PhoneNumberValidator {
    fun isValid(phoneNumber: String): Boolean {
        val digits = PhoneNumberFormatter.digitsOnly(phoneNumber)
        if (digits.isEmpty()) return false
        return try {
            PhoneNumberFormatter.phoneUtil().isPossibleNumber(PhoneNumberFormatter.phoneUtil().parse("+$digits", null))
        } catch (e: NumberParseException) {
            false
        }
    }
}
