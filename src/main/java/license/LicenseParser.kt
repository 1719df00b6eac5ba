package license

/**
 * Reads the fields of a licence from its recognised text lines; the getters answer for the lines
 * given to the last parse.
 */
interface LicenseParser {
    fun parse(lines: List<String>)
    fun isDriversLicense(): Boolean
    fun fullName(): String?
    fun licenseNumber(): String?
    fun state(): String?
    fun expiry(): String?
}
