/*
 * Wraps StyledButton with a fixed "save" label and passes through the caller's modifier, enabled
 * flag and click handler.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.widget

import io.moj.mobile.android.fleet.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import io.moj.mobile.android.fleet.base.view.widget.StyledButton

@Composable
fun SaveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The label is upper-cased using the device's current locale list.
    val text = stringResource(R.string.save).toUpperCase(LocaleList.current)
    StyledButton(text = text, onClick = onClick, enabled = enabled, modifier = modifier)
}
