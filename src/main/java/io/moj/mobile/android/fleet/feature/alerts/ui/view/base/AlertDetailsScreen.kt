/*
 * Renders an alert details screen in Compose. A scaffold's top bar shows a title and subtitle
 * taken from the view model's screen state, and its body switches between a loading spinner and
 * the loaded details. AlertDetailsScreen collects two flows from BaseAlertDetailsViewModel and
 * hands the loaded AdminAlertDetails to ScreenContent. ScreenContent lays out the top items by
 * their state type, then the detail rows with dividers, all in one padded column that scrolls
 * vertically. A VideoTransfer item requires a non-null player controller, and onItemsSet runs on
 * every composition of the loaded content.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.base.view.widget.AnimatedViewStateContent
import io.moj.mobile.android.fleet.core.view.divider.ContentDivider
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.CalverelClipItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.DateItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.DescriptionItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.DetailsItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.ImageItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.MapItem
import io.moj.mobile.android.fleet.feature.alerts.ui.view.widget.TitleItem
import player.VideoPlayerController
import theme.AppTheme
import app.alert.AlertDetailsTitle
import io.moj.mobile.android.fleet.feature.alerts.R

/**
 * Each collectAsState call subscribes to a view model flow, so any new value from screenState or
 * loadStateFlow triggers recomposition where that value is read.
 */
@Composable
fun AlertDetailsScreen(
    viewModel: BaseAlertDetailsViewModel,
    videoPlayerController: VideoPlayerController?,
    onBackClick: () -> Unit,
    onItemsSet: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopBar(
                viewModel.screenState.collectAsState().value,
                onBackClick
            )
        }
    ) {
        AnimatedViewStateContent(
            modifier = Modifier.fillMaxSize(),
            viewState = viewModel.loadStateFlow.collectAsState().value,
            loadingContent = { CircularProgressIndicator() }
        ) {
            // The !! turns a null value passed to this lambda into a NullPointerException, so this
            // content branch must only receive loaded details.
            ScreenContent(it!!, videoPlayerController, onItemsSet)
        }
    }
}

@Composable
fun TopBar(toolbarTitle: AlertDetailsTitle, onBackClick: () -> Unit) {
    // Box stacks its children. The back button sits at the start, and the full-width column
    // centres the title across the whole bar rather than in the space after the button.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        BackButton(onBackClick)

        Column(
            Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(toolbarTitle.title),
                style = AppTheme.typography.h2,
                color = AppTheme.colors.textPrimary
            )
            Text(
                toolbarTitle.subtitle,
                style = AppTheme.typography.paragraphSmall,
                color = AppTheme.colors.textPrimary
            )
        }

        // Aligned to the bottom of the Box, the divider overlays the bar's lower edge. The bar's
        // height comes from the taller of the button and the title column.
        Divider(Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clipping to CircleShape keeps the button's drawing, including its press ripple, inside a
    // circle. The null content description gives the icon no accessibility label.
    IconButton(
        onClick,
        modifier = modifier
            .clip(CircleShape),
        content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    )
}

@Composable
fun ScreenContent(items: AdminAlertDetails, videoPlayerController: VideoPlayerController?, onItemsSet: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.padding_default))
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Each state type maps to its own widget and padding. Types not listed fall into the empty
        // else branch and render nothing.
        items.topItems.forEach { item ->
            when (item) {
                is FleetScreenState.DateState -> {
                    DateItem(item)
                }
                is FleetScreenState.TextState -> {
                    TitleItem(item)
                }
                is FleetScreenState.ValueState -> {
                    // Value items get an extra start indent so they sit inset under the title
                    // items.
                    DescriptionItem(
                        item,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_default_4x))
                    )
                }
                is FleetScreenState.MarkerState -> {
                    MapItem(
                        item,
                        Modifier.padding(
                            top = dimensionResource(id = R.dimen.padding_default_5x),
                            bottom = 40.dp
                        )
                    )
                }
                is FleetScreenState.ImageState -> {
                    ImageItem(item)
                }
                is FleetScreenState.IconTextState -> {
                    DetailsItem(
                        item,
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_default))
                    )
                }
                is FleetScreenState.VideoTransfer -> {
                    // A VideoTransfer item makes a non-null controller mandatory; with a null
                    // controller this throws IllegalStateException during composition, so screens
                    // that may show calverel clips must pass one.
                    checkNotNull(videoPlayerController) { "Requires player controller" }
                    CalverelClipItem(
                        item,
                        videoPlayerController,
                        Modifier.padding(top = 40.dp, bottom = 16.dp)
                    )
                }
                else -> {
                }
            }
        }

        // Separates the top items from the detail rows. It is drawn even when both lists are
        // empty.
        ContentDivider(Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_default)))

        // Every detail row is followed by a divider, so the last row has one below it too. With
        // three details this gives three rows and, counting the one above, four dividers.
        items.details.forEach {
            DetailsItem(it, Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_default)))
            ContentDivider(Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_default)))
        }

        // Called directly in the composable body, so it runs on every recomposition of this
        // column, not once. It fires when the items are emitted, before layout or drawing, and
        // callers must tolerate repeated calls.
        onItemsSet()
    }
}
