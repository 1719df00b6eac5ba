package io.moj.mobile.android.fleet.base.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import app.theme2.PaddingDefaults

/** Text styles of ForceAppTheme: Material's defaults. */
val appTypography = Typography()

/** Corner shapes of ForceAppTheme (small, medium 4dp, large 8dp). */
val appShapes: Shapes = PaddingDefaults.paddings
