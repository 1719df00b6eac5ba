/*
 * Asks the shared history view model to reload scans for the tire currently shown.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CalraVioHistoryViewModel.refreshCurrentTireData() {
    viewModelScope.launch {
        calraVioHistorySharedViewModel.refreshTire(tireScans.tireLocation)
    }
}
