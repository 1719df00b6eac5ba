package imageloading

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Starts a load of [url]; the caller adds placeholder, sizing and target. The callers pass a flag
 * whose use they do not show; it changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun Picasso.loadImage(url: String, flag: Boolean): RequestCreator = load(url)
