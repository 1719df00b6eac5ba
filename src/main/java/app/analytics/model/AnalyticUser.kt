/*
 * Carries a user id and name, with optional email and properties.
 */
package app.analytics.model

data class AnalyticUser(
    val userId: String,
    val name: String,
    val email: String? = null,
    val properties: Map<String, Any> = emptyMap()
)
