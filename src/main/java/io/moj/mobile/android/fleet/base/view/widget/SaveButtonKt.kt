/*
 * Provides a Compose button that fills the width at 40 dp tall, uses the theme surface as its
 * background and resource colours for its content, and shows its label in upper case.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

@Composable
fun StyledButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, with full width and the height appended after it;
    // the content colour is the same resource whether enabled or not, so only the background
    // changes when disabled.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .height(40.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = colorResource(id = 2131099720),
            disabledBackgroundColor = colorResource(id = 2131099710),
            disabledContentColor = colorResource(id = 2131099720)
        )
    ) {
        // Upper-casing uses the current locale list, so the result follows the device locale.
        Text(
            text = text.toUpperCase(LocaleList.current)
        )
    }
}
