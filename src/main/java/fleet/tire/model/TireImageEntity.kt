/*
 * Wraps the path of a tire image as a single value.
 */
package fleet.tire.model

data class TireImageEntity(
    val imagePath: String
)
