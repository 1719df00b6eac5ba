/*
 * Applies system bar colours and icon appearance to an optional Window through a WindowController
 * built from the window and the view. With a null window, no bar state is changed.
 */
package app.systemui

import android.os.Build
import android.view.View
import android.view.Window
import platform.compat.ColorValue
import platform.compat.toArgb
import platform.view.WindowController

class WindowSystemUiController(view: View, private val window: Window?) : SystemUiController {
    private val insetsHelper = window?.let {
        WindowController(window, view)
    }

    override fun applyStatusBarColor(
        color: ColorValue,
        darkIcons: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    ) {
        // Icons are set first so the check below reads the appearance just requested. The
        // transform runs only when dark icons were asked for but the light-status-bar flag didn't
        // end up true, for instance when impl is null.
        applyStatusBarDarkIcons(darkIcons)
        window?.statusBarColor = (if (darkIcons && insetsHelper?.impl?.isAppearanceLightStatusBars != true) {
            transformColorForLightContent(color)
        } else {
            color
        }).toArgb()
    }

    override fun applyNavigationBarColor(
        color: ColorValue,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (ColorValue) -> ColorValue
    ) {
        insetsHelper?.impl?.isAppearanceLightNavigationBars = darkIcons

        // isNavigationBarContrastEnforced exists only from Android 10 (API 29), so older versions
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }

        window?.navigationBarColor =
            (if (darkIcons && insetsHelper?.impl?.isAppearanceLightNavigationBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }).toArgb()
    }

    override fun applyStatusBarDarkIcons(darkIcons: Boolean) {
        insetsHelper?.impl?.isAppearanceLightStatusBars = darkIcons
    }
}
