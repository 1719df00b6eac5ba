/*
 * Shows the map filter as a bottom sheet whose body is drawn with Compose inside the app theme and
 * driven by DashboardFilterViewModel. When that view model requests navigation, the sheet sends
 * true under MAP_FILTER_SAVED back to whoever opened it.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.theme.ForceAppTheme
import io.moj.mobile.android.fleet.base.view.viewmodel.observeNavigation
import io.moj.mobile.android.fleet.feature.map.filter.view.widget.MapFilterDialogContent
import app.navigation.results.setResult
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DashboardFilterBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Koin resolves this lazily and scopes it to the fragment, so the Compose content and the
     * navigation observer share one instance.
     */
    private val viewModel: DashboardFilterViewModel by viewModel()

    /**
     * Overriding getTheme applies this style to the dialog window that hosts the sheet.
     */
    override fun getTheme() = R.style.ThemeOverlay_App_BottomSheetDialog_Wrapped

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The returned ComposeView replaces an inflated layout, so the inflater and container are
        // not used.
        return ComposeView(requireContext()).apply {
            setContent {
                ForceAppTheme {
                    MapFilterDialogContent(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report to the caller that the filter was saved once navigation is requested
        observeNavigation(viewModel) {
            setResult(
                key = "MAP_FILTER_SAVED", result = true
            )
        }
    }
}
