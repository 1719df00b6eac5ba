package app.lifecycle2

import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.LoadMapImageKt.MapImageTarget
import androidx.compose.runtime.DisposableEffectResult

class PicassoTargetHandle(
    private val picasso: Picasso,
    private val target: MapImageTarget
) : DisposableEffectResult {

    /**
     * Hands the target back to Picasso so a pending load no longer delivers into it.
     */
    override fun dispose() {
        picasso.c(target)
    }
}
