package io.moj.mobile.android.fleet.base.bootstrap

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * Builds a feature's Compose screen for a host fragment.
 */
interface FeatureBootstrapper {
    fun getComposeView(fragment: Fragment, context: Context, onDismiss: () -> Unit, onSuccess: () -> Unit): ComposeView
}
