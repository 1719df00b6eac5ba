/*
 * Builds the map filter dialog body: a warning line, a lazy list of filter widgets and a save
 * button, all driven by one DashboardFilterViewModel. The items list and the hasSelectedItems flag
 * come from the view model's flows as Compose state. Toggles and option picks in the list go back
 * to changeFilterState or selectFilterOption. The save button calls save. hasSelectedItems both
 * shows the warning and enables saving, so they always change together.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.MultiOptionFilter
import app.filter.SingleOptionFilter
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.map.filter.view.dialog.DashboardFilterViewModel

@Composable
fun Filters(viewModel: DashboardFilterViewModel, modifier: Modifier = Modifier) {
    // Until the flow emits, collectAsState supplies an empty list, so the column first renders no
    // rows.
    val items by viewModel.itemsSharedFlow.collectAsState(emptyList())

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.filter_dialog_padding))
            .wrapContentWidth(),
        contentPadding = PaddingValues(vertical = 5.dp),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.filter_list_spacing))
    ) {
        val size = items.size
        // Each row is looked up by position in the current snapshot of items, and the snapshot
        // changes whenever the flow emits a new list.
        items(size) { itemPosition ->
            when (val item = items[itemPosition]) {
                is SingleOptionFilter ->
                    SingleOptionFilterWidget(item) { filter, checked ->
                        viewModel.changeFilterState(filter, checked)
                    }

                is MultiOptionFilter ->
                    MultiOptionFilterWidget(
                        item,
                        { filter, checked -> viewModel.changeFilterState(filter, checked) },
                        { filter, option -> viewModel.selectFilterOption(filter, option) }
                    )

                else -> Unit
            }
        }
    }
}

@Composable
fun MapFilterDialogContent(
    viewModel: DashboardFilterViewModel
) {
    // The initial value true keeps the warning hidden and saving enabled until the flow first
    // emits.
    val hasSelectedItems by viewModel.hasSelectedItems.collectAsState(true)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .wrapContentWidth(Alignment.Start)
            .padding(horizontal = dimensionResource(R.dimen.filter_dialog_padding))
    ) {
        AnimatedVisibility(visible = !hasSelectedItems) {
            // While the exit animation runs, hasSelectedItems is already true, so the top padding
            // collapses to 0.dp as the text fades out.
            val topPadding = if (!hasSelectedItems) {
                dimensionResource(R.dimen.padding_extra_medium)
            } else {
                0.dp
            }
            Text(
                text = stringResource(R.string.please_select_at_least_one_filter),
                modifier = Modifier.padding(top = topPadding),
                color = MaterialTheme.colors.primaryVariant,
                style = MaterialTheme.typography.subtitle2
            )
        }
        Filters(viewModel)
        // The button is disabled exactly when the warning above is visible.
        SaveButton(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.filter_dialog_padding),
                    bottom = dimensionResource(R.dimen.padding_extra_medium)
                ),
            enabled = hasSelectedItems,
            onClick = viewModel::save
        )
    }
}
