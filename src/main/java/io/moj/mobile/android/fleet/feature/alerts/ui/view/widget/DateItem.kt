/*
 * Renders one date row of a fleet screen state as small text set to medium weight, with the shared
 * spacing dimension added above and below.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import fleet.model.FleetScreenState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import io.moj.mobile.android.fleet.R
import theme.AppTheme

@Composable
fun DateItem(
    date: FleetScreenState.DateState,
    modifier: Modifier = Modifier
) {
    val spacing = dimensionResource(id = R.dimen.size_spacing_2)
    // The padding is chained after the caller's modifier, so it sits inside any size or padding
    // the caller already set.
    Text(
        text = date.date,
        modifier = modifier
            .padding(vertical = spacing),
        style = AppTheme.typography.smallMedium
            .copy(fontWeight = FontWeight.Medium)
    )
}
