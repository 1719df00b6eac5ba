/*
 * Wraps a time in milliseconds as a single Long value.
 */
package app.persistence.entity

data class TimestampEntity(
    val timeInMillis: Long,
)
