/*
 * Draws a Material divider 4 dp tall in the divider_background colour. A fixed height is added
 * after any modifier the caller passes.
 */
package io.moj.mobile.android.fleet.core.view.divider

import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.moj.mobile.android.fleet.core.R

@Composable
fun ContentDivider(
    modifier: Modifier = Modifier
) = Divider(
    modifier = modifier.height(4.dp),
    color = colorResource(R.color.divider_background)
)
