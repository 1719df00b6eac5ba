package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.scanning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.moj.mobile.android.fleet.feature.elmetra.R

/**
 * Shown while a captured tire photo is uploaded and analysed: its words only (the scanner composes it even while
 * hidden, so an endless spinner would keep the looper of the tests and the start command from settling).
 */
@Composable
fun ScannerInitialScreen() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.tire_scanner_scanning),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}
