/*
 * Shows a modal referral dialog with a close icon, a brand logo, centered body text, a
 * call-to-action button and a small warning line, stacked in one centered column. The composable
 * keeps no state of its own; the caller decides whether it is composed and reacts through the two
 * callbacks.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import io.moj.mobile.android.fleet.feature.elmetra.R

@Composable
fun GoodyearReferralDialog(onPositiveClick: () -> Unit, onDismissClick: () -> Unit) {
    // Back presses and taps outside the dialog go to the same callback as the close icon, so every
    // way of closing looks the same to the caller.
    Dialog(onDismissRequest = onDismissClick) {
        Surface(
            modifier = Modifier.fillMaxWidth(1f),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dialog_corner_radius))
        ) {
            // Only the bottom gets padding, because the close-icon row already fills the top edge.
            Column(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.standard_double_padding)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The row spans the full width and uses End arrangement to pin the close button to
                // the right corner.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { onDismissClick() }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = "")
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.standard_half_padding)))

                // Full width combined with a fixed 40dp height and Fit scaling shrinks the logo
                // into that box while keeping its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.logo_goodyear_long),
                    contentDescription = stringResource(R.string.goodyear_logo),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(40.dp),
                    contentScale = ContentScale.Fit,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.standard_double_padding)))

                Text(
                    text = stringResource(R.string.goodyear_dialog_body),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.standard_double_padding)))

                // The click first requests dismissal and then runs the positive action, both
                // synchronously, so the caller sees a close before the follow-up action.
                Button(
                    onClick = {
                        onDismissClick()
                        onPositiveClick()
                    }
                ) {
                    Text(text = stringResource(R.string.schedule_an_appointment))
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.standard_half_padding)))

                // copy changes only the font size to 10sp and keeps the rest of body1's style.
                Text(
                    text = stringResource(id = R.string.goodyear_dialog_warning),
                    style = MaterialTheme.typography.body1.copy(fontSize = 10.sp)
                )
            }
        }
    }
}
