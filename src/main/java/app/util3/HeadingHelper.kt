package app.util3

import io.moj.java.sdk.model.enums.HeadingUnit
import io.moj.java.sdk.model.values.Heading

object HeadingHelper {

    /**
     * Returns the value of the first unit/value pair of the heading whose unit key is known
     * and whose value is set.
     *
     * @param heading The heading to extract the value from
     *
     * @return The heading's float value, or null if not available
     */
    @JvmStatic
    fun getHeadingValue(heading: Heading?): Float? {

        // The primary unit and value win; the alternate pair is used only when the primary unit
        // key is unknown or its value is null.
        return when {
            heading != null && HeadingUnit.fromKey(heading.getUnitKey()) != null && heading.getValue() != null -> heading.getValue()
            heading != null && HeadingUnit.fromKey(heading.getAlternateUnitKey()) != null && heading.getAlternateValue() != null -> heading.getAlternateValue()
            else -> null
        }

    }
}
