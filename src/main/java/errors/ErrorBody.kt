package errors

/**
 * Body of a failed request as the server sends it: a message and, per request field, the
 * problems found with its value.
 */
class ErrorBody(
    private val message: String? = null,
    private val details: Map<String, List<String>>? = null,
) {
    fun message(): String? = message

    fun details(): Map<String, List<String>>? = details
}
