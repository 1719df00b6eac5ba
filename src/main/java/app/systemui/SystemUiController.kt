/*
 * Declares how status and navigation bar colours and dark icons are applied, each colour call
 * taking a transform for the light-content case.
 */
package app.systemui

import com.google.accompanist.systemuicontroller.b
import platform.compat.ColorValue

interface SystemUiController {
    fun applyStatusBarColor(
        color: ColorValue,
        darkIcons: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    )

    fun applyNavigationBarColor(
        color: ColorValue,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    )

    fun applyStatusBarDarkIcons(darkIcons: Boolean)
}

/**
 * Passes b as the transform, so callers give only the colour and the icon choice.
 */
fun SystemUiController.setStatusBarColorSimple(color: ColorValue, darkIcons: Boolean) {
    applyStatusBarColor(color, darkIcons, b)
}
