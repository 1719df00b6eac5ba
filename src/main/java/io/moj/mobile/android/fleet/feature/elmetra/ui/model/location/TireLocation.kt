/*
 * Shared contract for the four- and six-tire position enums, whose entries each carry a string
 * resource id for a label and a name.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model.location

import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

import java.io.Serializable

sealed interface TireLocation : Serializable {
    val message: Int
    val name: String

    companion object {
        fun findByName(name: String): TireLocationEntity {
            // Matches on the exact, case-sensitive entity name; first throws
            // NoSuchElementException when no entity has that name.
            return TireLocationEntity.entries.first { it.name == name }
        }
    }
}
