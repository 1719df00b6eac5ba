/*
 * Models four clip filters as a sealed class, where each subclass fixes its label string resource
 * and keeps a mutable active flag that defaults to true.
 */
package calverel.filter

import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.feature.calverel.R

sealed class ClipFilter(@StringRes val labelResId: Int, open var active: Boolean = true) {
    /**
     * As data classes, two filters of one kind are equal only when their active flags match.
     */
    data class Offline(override var active: Boolean = true): ClipFilter(
        labelResId = R.string.offline,
        active = active
    )
    data class Parked(override var active: Boolean = true): ClipFilter(
        labelResId = R.string.parked,
        active = active
    )
    data class EnRouteFilter(override var active: Boolean = true): ClipFilter(
        labelResId = R.string.en_route,
        active = active
    )
    data class Unplugged(override var active: Boolean = true): ClipFilter(
        labelResId = R.string.unplugged,
        active = active
    )
}
