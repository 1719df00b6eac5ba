/*
 * A DisposableEffect result that cancels any Picasso request bound to the target when the effect
 * is disposed.
 */
package app.lifecycle2

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import androidx.compose.runtime.DisposableEffectResult

class PicassoTargetHandle(
    private val picasso: Picasso,
    private val target: Target
) : DisposableEffectResult {

    override fun dispose() {
        picasso.cancelRequest(target)
    }
}
