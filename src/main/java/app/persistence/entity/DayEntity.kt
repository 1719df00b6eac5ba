/*
 * Wraps a count of days as a single Long value.
 */
package app.persistence.entity

data class DayEntity(
    val days: Long,
)
