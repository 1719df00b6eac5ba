/*
 * Builds the feature's Compose view, wraps its screen in the forced app theme, resolves the view
 * model through Koin for the given fragment, and passes both callbacks straight to the screen.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.ui

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import io.moj.mobile.android.fleet.base.bootstrap.FeatureBootstrapper
import io.moj.mobile.android.fleet.base.theme.ForceAppTheme
import io.moj.mobile.android.fleet.feature.cyveNor.ui.view.CyveNorScreen
import io.moj.mobile.android.fleet.feature.cyveNor.ui.view.CyveNorScreenViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DefaultCyveNorFeatureBootstrapper : FeatureBootstrapper {

    override fun getComposeView(fragment: Fragment, context: Context, onDismiss: () -> Unit, onSuccess: () -> Unit): ComposeView {
        return ComposeView(context).apply {
            setContent {
                ForceAppTheme {
                    // getViewModel is scoped to the fragment's ViewModelStore, so recompositions
                    // reuse one instance while that fragment lives.
                    CyveNorScreen(fragment.getViewModel<CyveNorScreenViewModel>(), onDismiss, onSuccess)
                }
            }
        }
    }
}
