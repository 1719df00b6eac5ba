/*
 * Builds the review prompt as a Material AlertDialog with a title, a body text and, in its confirm
 * slot, a column of three stacked buttons: rate on the store, send feedback, and decline. Each
 * button calls its matching callback. The empty-lambda defaults apply only to AppReviewDialog;
 * ButtonsColumn and DialogButton need every callback passed in.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import io.moj.mobile.android.fleet.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun AppReviewDialog(
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
    onThirdClick: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = { onThirdClick() },
        title = { Text(stringResource(id = R.string.rate_experience)) },
        text = { Text(stringResource(id = R.string.rate_modal_body_text)) },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dialog_corner_radius)),
        modifier = Modifier
            .fillMaxWidth(1f),
        confirmButton = {
            ButtonsColumn(
                onFirstClick = onFirstClick,
                onSecondClick = onSecondClick,
                onThirdClick = onThirdClick,
            )
        },
    )
}

@Composable
internal fun ButtonsColumn(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick: () -> Unit,
) {
    // Full width with matching side and bottom padding keeps the buttons inside the dialog edges;
    // SpaceBetween only spreads them apart if the column is taller than its children.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = dimensionResource(id = R.dimen.common_padding_m))
            .padding(bottom = dimensionResource(id = R.dimen.common_padding_m)),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The order here sets the order on screen: first callback on top, third at the bottom.
        DialogButton(
            text = stringResource(id = R.string.leave_rating_on_play_store),
            onClick = onFirstClick,
        )
        DialogButton(
            text = stringResource(id = R.string.send_feedback),
            onClick = onSecondClick,
        )
        DialogButton(
            text = stringResource(id = R.string.no_thanks),
            onClick = onThirdClick,
        )
    }
}

@Composable
internal fun DialogButton(
    text: String,
    onClick: () -> Unit,
) {
    // Null elevation and zero content padding give a flat button with no inner padding around the
    // label; the colors use the theme's secondary pair, so they follow ForceAppTheme when drawn
    // through AlertDialogContent.
    Button(
        elevation = null,
        contentPadding = PaddingValues(0.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.onSecondary,
        ),
    ) {
        Text(
            text = text,
        )
    }
}
