/*
 * Renders a title row from a FleetScreenState.TextState: a 32dp icon tinted by the state's color
 * resource, a small spacer, then the state's text at 24sp in the theme's onSurface color, all
 * vertically centered.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.R

@Composable
fun TitleItem(details: FleetScreenState.TextState) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its tint are both looked up from resource IDs in the state, so iconRes and
        // styleRes must name existing resources.
        Icon(
            modifier = Modifier.size(32.dp),
            painter = painterResource(details.iconRes),
            contentDescription = "",
            tint = colorResource(details.styleRes)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.element_spacing_xsmall)))
        // Weight with fill=true makes the text take all width left after the fixed icon and
        // spacer; as the only weighted child, the value 2f has no effect relative to siblings.
        Text(
            modifier = Modifier.weight(2f, true),
            text = details.text,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.onSurface,
                fontSize = 24.sp,
            )
        )
    }
}
