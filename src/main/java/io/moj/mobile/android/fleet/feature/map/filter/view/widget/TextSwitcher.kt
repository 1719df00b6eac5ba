/*
 * Draws one row holding a label and a switch; the caller owns the checked state and gets each
 * change back through onCheckedChange.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * Passing null for onCheckedChange gives the Switch no toggle handler of its own.
 */
@Composable
fun TextSwitcher(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight with fill makes the label take all width the switch leaves, so the switch sits at
        // the row's end.
        Text(
            modifier = Modifier.weight(weight = 2f, fill = true),
            text = text,
            style = MaterialTheme.typography.body1
        )
        // Only the thumb colors are overridden; track colors keep the SwitchDefaults values.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.secondaryVariant,
                uncheckedThumbColor = colorResource(id = 2131099710)
            )
        )
    }
}
