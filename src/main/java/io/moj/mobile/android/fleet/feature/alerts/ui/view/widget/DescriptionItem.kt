package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import alertdetail.AdminAlertDetailItem
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.MileTheme

/**
 * Free-text description with a fixed 40dp vertical gap and a 14sp size that overrides the
 * extraSmall style's font size while keeping its other attributes.
 */
@Composable
fun DescriptionItem(
    description: AdminAlertDetailItem.ValueState,
    modifier: Modifier = Modifier
) {
    Text(
        text = description.value,
        modifier = modifier
            .padding(vertical = 40.dp),
        style = MileTheme.typography.extraSmall
            .copy(
                color = MileTheme.colors.contentPrimary,
                fontSize = 14.sp
            )
    )
}
