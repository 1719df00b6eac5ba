/*
 * Shows vehicle system statuses in Compose as a row of equal-width columns. The row builds one
 * item per status, and each item stacks a tinted icon, a spacer, a one-line label and a value. The
 * icon, tint, label and text color are resource IDs on VehicleSystemStatus that are resolved
 * during composition. Only value is shown as a raw string.
 */
package io.moj.mobile.android.fleet.view.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.moj.mobile.android.fleet.R
import theme.AppTheme
import app.vehicle.overview.VehicleOverviewInfoVO.VehicleSystemStatus

@Composable
fun VehicleStatusIndicatorRow(
    modifier: Modifier = Modifier,
    statuses: List<VehicleSystemStatus>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Each item takes weight(1f), so the row width minus the 6dp gaps is split evenly: three
        // statuses in a 312dp row get 100dp each. weight exists only inside RowScope, so this
        // modifier has to be built inside the Row lambda. An empty list gives an empty row.
        statuses.forEach {
            VehicleStatusIndicatorItem(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                vehicleStatus = it
            )
        }
    }
}

@Composable
fun VehicleStatusIndicatorItem(
    vehicleStatus: VehicleSystemStatus,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 2.dp),
    ) {
        // A null contentDescription leaves the icon out of accessibility; the label text carries
        // the meaning.
        Icon(
            modifier = Modifier,
            painter = painterResource(vehicleStatus.icon),
            contentDescription = null,
            tint = colorResource(vehicleStatus.iconTint)
        )
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.common_padding_m)))
        // One resolved color is shared by the label and the value, so both follow the status's
        // textColor.
        val contentColor = colorResource(vehicleStatus.textColor)
        // The label is held to one ellipsized line so narrow weighted columns stay level; the
        // value below has no line limit and may wrap.
        Text(
            text = stringResource(vehicleStatus.label),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
        Text(
            text = vehicleStatus.value,
            color = contentColor,
            style = AppTheme.typography.body.copy(fontSize = 14.sp)
        )
    }
}
