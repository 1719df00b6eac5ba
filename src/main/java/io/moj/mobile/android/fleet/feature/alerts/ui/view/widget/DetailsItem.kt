/*
 * Draws one detail row with an icon glyph on the left and a right-aligned value filling the rest.
 * The row is vertically centered, spaced by the shared spacing dimension and at least 44dp tall.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import fleet.model.FleetScreenState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.moj.mobile.android.fleet.R
import theme.AppTheme

@Composable
fun DetailsItem(
    item: FleetScreenState.IconTextState,
    modifier: Modifier
) {
    // The minimum height is applied before the padding, so the 44dp floor measures the whole
    // padded row, not just its content.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .padding(vertical = dimensionResource(id = R.dimen.size_spacing_2)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.size_spacing_2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // item.code is used as a string resource id whose text is drawn in the icon typography, so
        // it must name an existing string resource or the lookup throws.
        Text(
            text = stringResource(id = item.code),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.icon
        )
        // Only this child is weighted, so it takes all width left after the icon and spacing, and
        // the value 2 has no relative effect; text past two lines ends in an ellipsis.
        Text(
            modifier = Modifier
                .weight(2f),
            text = item.value,
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.extraSmall
        )
    }
}
