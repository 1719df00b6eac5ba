/*
 * Implements Bounds with drawable resource IDs rather than pixel values; each side's getter
 * returns a fixed R.drawable constant.
 */
package app.theme4

import app.geometry.Bounds
import io.moj.mobile.android.fleet.R

class ThemeResources : Bounds {
    override val left: Int
        get() = R.drawable.ic_avatar

    override val top: Int
        get() = R.drawable.ic_asset

    override val right: Int
        get() = R.drawable.ic_cyan_pin

    override val bottom: Int
        get() = R.drawable.ic_asset_list_header
}
