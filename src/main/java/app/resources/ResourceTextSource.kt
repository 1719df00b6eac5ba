/*
 * Lookups for formatted strings, plural text, plain strings and the VIN length.
 */
package app.resources

import androidx.annotation.StringRes

interface ResourceTextSource {
    fun formatString(@StringRes id: Int, vararg args: Any): String
    fun formatPlural(quantity: Int, vararg args: Any): String
    fun getVinLength(): Int
    fun getString(resId: Int): String
}
