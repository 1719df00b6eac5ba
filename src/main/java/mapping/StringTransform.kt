package mapping

/**
 *  Converter used to transform a string into another string.
 */
interface StringTransform {
    /**
     * Takes and returns a non-null String, so null input never reaches implementations.
     */
    fun transform(value: String): String
}
