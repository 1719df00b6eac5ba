/*
 * Answers text and number lookups from Android resources through the Context it holds.
 */
package app.resources

import io.moj.mobile.android.fleet.R
import android.content.Context
import androidx.annotation.StringRes

class ResourceTextProvider(val context: Context) : ResourceTextSource {

    override fun formatString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)

    override fun formatPlural(quantity: Int, vararg args: Any): String {
        // Always uses the number_migrations plural, so only the quantity, which picks the plural
        // form, and the format args vary.
        return context.resources.getQuantityString(
			R.plurals.number_migrations, quantity, *args)
    }

    override fun getVinLength(): Int {
        // The VIN length comes from the integer resource named number.
        return context.resources.getInteger(R.integer.number)
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
