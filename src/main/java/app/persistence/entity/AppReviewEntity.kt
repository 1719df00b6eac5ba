/*
 * Holds a trip count as a single immutable value.
 */
package app.persistence.entity

data class AppReviewEntity(
    val tripCount: Int,
)
