/*
 * Wraps Compose content in a Material theme whose palette is read from color resources, together
 * with the app's typography and shapes.
 */
package io.moj.mobile.android.fleet.base.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.moj.mobile.android.fleet.base.R

@Composable
fun ForceAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Slots not set here, such as background and onBackground, keep the defaults that lightColors
    // supplies.
    val colors = lightColors(
        primary = colorResource(id = R.color.black),
        primaryVariant = colorResource(id = R.color.black_variant),
        onPrimary = colorResource(id = R.color.white),
        secondary = colorResource(id = R.color.grey2),
        secondaryVariant = colorResource(id = R.color.grey2_variant),
        onSecondary = colorResource(id = R.color.white),
        error = colorResource(id = R.color.error_red),
        surface = colorResource(id = R.color.white),
        onSurface = colorResource(id = R.color.on_surface),
    )

    // MaterialTheme passes these values down through composition locals, so descendants read them
    // via MaterialTheme.colors, typography and shapes.
    MaterialTheme(
        colors = colors,
        typography = appTypography,
        shapes = appShapes,
        content = content
    )
}
