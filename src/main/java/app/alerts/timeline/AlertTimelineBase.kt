/*
 * Holds an alert timeline item's optional id, type and name, and its toString prints all three,
 * writing null for missing ones.
 */
package app.alerts.timeline

data class AlertTimelineBase(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null
) {
    override fun toString(): String {
        return StringBuilder("AlertTimelineBase(").apply {
            append("id=", id, ", ")
            append("type=", type, ", ")
            append("name=", name)
        }.append(")").toString()
    }
}
