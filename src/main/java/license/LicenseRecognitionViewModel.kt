package license

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Parses the upper-cased text lines of a US driver's licence: the "DRIVER LICENSE" title, the
 * issuing state's name, the number after "DL", the expiry date after "EXP" and the holder's name
 * after "LN"/"FN" (or the line after the number). The expiry is given back in the [dateFormat] pattern.
 */
class LicenseRecognitionViewModel(
    private val configuration: LicenseConfiguration,
    private val dateFormat: String,
) : LicenseParser {

    private var lines: List<String> = emptyList()

    override fun parse(lines: List<String>) {
        this.lines = lines.map { it.trim() }.filter { it.isNotEmpty() }
    }

    override fun isDriversLicense(): Boolean =
        lines.any { it.replace(Regex("[^A-Z]"), "").contains("DRIVERLICENSE") || it.contains("DRIVER'S LICENSE") }

    override fun state(): String? {
        val names = configuration.stateNames.map { it.uppercase(Locale.US) }
        for (line in lines) {
            // The longest name found wins, so WEST VIRGINIA is not read as VIRGINIA.
            val stateIndex = names.indices.filter { line.contains(names[it]) }.maxByOrNull { names[it].length }
            if (stateIndex != null) return configuration.stateCodes[stateIndex]
        }
        return null
    }

    override fun licenseNumber(): String? = lines.firstNotNullOfOrNull { line ->
        NUMBER.find(line)?.groupValues?.get(1)
    }

    override fun expiry(): String? {
        val text = lines.firstNotNullOfOrNull { line -> EXPIRY.find(line)?.groupValues?.get(1) } ?: return null
        return try {
            SimpleDateFormat(dateFormat, Locale.US).format(SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }.parse(text.replace('-', '/'))!!)
        } catch (e: Exception) {
            null
        }
    }

    override fun fullName(): String? {
        val last = lines.firstNotNullOfOrNull { LAST.find(it)?.groupValues?.get(1)?.trim() }
        val first = lines.firstNotNullOfOrNull { FIRST.find(it)?.groupValues?.get(1)?.trim() }
        if (last != null || first != null) return listOfNotNull(first, last).joinToString(" ")
        // Without labels, the name is the first line after the licence number that holds letters only.
        val numberLine = lines.indexOfFirst { NUMBER.containsMatchIn(it) }
        if (numberLine < 0) return null
        return lines.drop(numberLine + 1).firstOrNull { it.matches(Regex("[A-Z ,.'-]+")) && it.length > 2 }
            ?.replace(",", " ")?.split(Regex("\\s+"))?.joinToString(" ")
    }

    private companion object {
        val NUMBER = Regex("\\b(?:DL|LIC|LICENSE NO\\.?)(?:\\s+|\\s*[:#]\\s*)([A-Z0-9-]{4,})")
        val EXPIRY = Regex("\\bEXP(?:IRES)?\\s*:?\\s*(\\d{2}[/-]\\d{2}[/-]\\d{4})")
        val LAST = Regex("^(?:\\d\\s*)?LN\\s+(.+)$")
        val FIRST = Regex("^(?:\\d\\s*)?FN\\s+(.+)$")
    }
}
