/*
 * Maps text keys to severity levels; fromKey is case-sensitive and returns UNKNOWN for null or
 * unmatched keys.
 */
package io.moj.mobile.android.fleet.domain.entity.tire

enum class ScanSeverityEntity(val key: String) {
    NONE("None"),
    LOW("Low"),
    HIGH("High"),
    UNKNOWN("Unknown");

    companion object {
        fun fromKey(name: String?): ScanSeverityEntity = values().find { it.key == name } ?: UNKNOWN
    }
}
