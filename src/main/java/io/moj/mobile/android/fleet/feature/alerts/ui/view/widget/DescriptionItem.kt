/*
 * Shows a description value as primary-colored text in the extra-small style with its size forced
 * to 14sp, padded by a fixed 40dp above and below.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import fleet.model.FleetScreenState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme

@Composable
fun DescriptionItem(
    description: FleetScreenState.ValueState,
    modifier: Modifier = Modifier
) {
    // Only color and font size are overridden; every other text attribute comes from the theme's
    // extra-small style.
    Text(
        text = description.value,
        modifier = modifier
            .padding(vertical = 40.dp),
        style = AppTheme.typography.extraSmall
            .copy(
                color = AppTheme.colors.contentPrimary,
                fontSize = 14.sp
            )
    )
}
