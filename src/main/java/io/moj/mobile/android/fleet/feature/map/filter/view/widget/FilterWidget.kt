/*
 * Compose widgets for map filter groups: a single-option filter is shown as a labelled switch, and
 * a multi-option filter as a switch above a list of options that marks the chosen one with a check
 * icon. Each switch toggle or option tap is passed to a callback together with the filter group it
 * came from. The only state kept here is the remembered index of the chosen option. Options can be
 * tapped, and use the active text colour, only while the filter is active.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import calverel.filter.ClipFilter
import app.filter.FilterGroup
import app.filter.MultiOptionFilter
import app.filter.SingleOptionFilter
import io.moj.mobile.android.fleet.R
import androidx.compose.ui.res.stringResource
import app.selection.VehicleSelection
import theme.AppTheme

@Composable
internal fun SingleOptionFilterWidget(
    data: SingleOptionFilter,
    onCheckedChange: (FilterGroup, Boolean) -> Unit
) {
    // Wraps the toggle so the caller gets the whole filter group along with the new checked value.
    FilterTextSwitcher(filter = data.filter) { checked ->
        onCheckedChange(data, checked)
    }
}

@Composable
internal fun MultiOptionFilterWidget(
    data: MultiOptionFilter,
    turnOnOffSwitcher: (FilterGroup, Boolean) -> Unit,
    optionSelected: (FilterGroup, VehicleSelection) -> Unit
) {
    Column {

        FilterTextSwitcher(filter = data.filter) { checked ->
            turnOnOffSwitcher(data, checked)
        }

        // indexOf gives -1 when the current selection is not among the options, and takeIf turns
        // that into null so that no option shows the icon. For example, options [A, B] with
        // selection C give -1, which becomes null.
        val selectedIndex = data.options.indexOf(data.selection).takeIf { it >= 0 }

        FilterRadioGroup(
            items = data.options,
            selectedIndex = selectedIndex,
            selected = data.filter.active
        ) {
            // Sends the chosen selection, not its index, together with the group.
            optionSelected(data, it)
        }
    }
}

@Composable
private fun FilterTextSwitcher(
    filter: ClipFilter,
    onCheckedChange: (Boolean) -> Unit
) {
    // The label comes from the filter's string resource, and the switch state mirrors
    // filter.active.
    TextSwitcher(
        text = stringResource(filter.labelResId),
        checked = filter.active,
        modifier =
            Modifier.fillMaxWidth()
                .padding(vertical = 2.dp),
        onCheckedChange = {
            onCheckedChange(it)
        }
    )
}

@Composable
private fun <T> RadioGroup(
    items: List<T>,
    selectedIndex: Int? = 0,
    content: @Composable (MutableState<Int?>, index: Int, data: T) -> Unit
) {
    // Holds the selection shared by all items; only initialised from selectedIndex.
    val currentSelectedIndex = remember { mutableStateOf(selectedIndex) }

    Column {
        // Every item gets the same state object, so a write made from one item's click changes
        // which item's icon is drawn.
        items.forEachIndexed { index, item ->
            content(currentSelectedIndex, index, item)
        }
    }
}

@Composable
private fun FilterRadioGroup(
    items: List<VehicleSelection>,
    selectedIndex: Int?,
    selected: Boolean,
    onSelect: (VehicleSelection) -> Unit
) {
    RadioGroup(
        items = items,
        selectedIndex = selectedIndex
    ) { currentSelectedIndex, index, data ->
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(1f)
        ) {
            Text(
                text = stringResource(data.labelResId),
                modifier = Modifier.align(Alignment.CenterStart),
                color = if (selected) colorResource(id = R.color.filter_option_text_active) else colorResource(id = R.color.filter_option_text_inactive),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body1
            )
            // While the filter is inactive, no button is drawn, so options can't be chosen and no
            // check icon appears.
            if (selected) {
                // The click stores the index locally first, which moves the icon at once, and then
                // reports the selection.
                IconButton(
                    onClick = {
                        currentSelectedIndex.value = index
                        onSelect(data)
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // Only the item whose index matches shows the icon; a null index matches none.
                    if (currentSelectedIndex.value == index) {
                        Icon(
                            painter = painterResource(R.drawable.ic_radio_button_select),
                            contentDescription = "",
                            tint = AppTheme.colors.graphicPrimary
                        )
                    }
                }
            }
        }
        // A divider is drawn after every option, including the last.
        Divider(thickness = 2.dp)
    }
}
