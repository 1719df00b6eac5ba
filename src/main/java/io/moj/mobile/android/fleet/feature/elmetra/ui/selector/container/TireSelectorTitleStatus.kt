/*
 * Lists the title states of the tire selector, each tied to a string resource used as the title.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container

import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.feature.elmetra.R

enum class TireSelectorTitleStatus(@StringRes val title: Int) {
    NoScans(R.string.tire_selector_title_7),
    Processing(R.string.tire_selector_title_8),
    HaveScans(R.string.tire_selector_title_9)
}
