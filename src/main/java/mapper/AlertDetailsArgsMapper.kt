package mapper

import android.location.Address
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Small helpers shared by fragments and map markers: Koin parameters from navigation arguments,
 * and Picasso requests for image URLs.
 */
object AlertDetailsArgsMapper {

    /** Wraps the value as the single Koin parameter of a view model definition. */
    @JvmStatic
    fun toParameters(value: Any?): ParametersHolder = parametersOf(value)

    @JvmStatic
    fun map(value: Any?): ParametersHolder = parametersOf(value)

    /** Starts a Picasso request for the URL; with [fit] the image is scaled to the target's size. */
    @JvmStatic
    fun load(picasso: Picasso, url: String, fit: Boolean): RequestCreator =
        picasso.load(url).apply { if (fit) fit() }

    /** The address lines of a geocoder result, joined with ", ". */
    @JvmStatic
    fun formatAddress(address: Address): String =
        (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }.joinToString(", ")
}
