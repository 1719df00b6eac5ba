/*
 * Holds one history record: a tire scan status, image reference, timestamp and person's name.
 */
package fleet.tire.model

data class CalraVioHistoryEntity(
    val id: String? = null,
    val imageId: String?,
    val createdOn: String? = null,
    val calraVioEntity: CalraVioStatusEntity,
    val firstName: String,
    val lastName: String
)
