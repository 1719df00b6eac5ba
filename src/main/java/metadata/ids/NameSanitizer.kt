/*
 * Holds a regex for name characters and a context-receiver label.
 */
package metadata.ids

object NameSanitizer {
    /**
     * Matches one character that is neither a Unicode letter nor a digit.
     */
    val nonAlphanumericRegex = Regex("[^\\p{L}\\p{Digit}]")
    const val contextReceiverLabel = "\$context_receiver"

}
