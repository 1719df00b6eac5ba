/*
 * Identifies a driver by id and name, with an optional image URL.
 */
package app.calverel.model

data class DriverInfo(
    val id: String,
    val name: String,
    val imageUrl: String?
)
