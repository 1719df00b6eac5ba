package io.moj.mobile.android.fleet.feature.shared.about.view

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.state.Resource2
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO
import kotlinx.coroutines.withContext

/**
 * Handles one of three actions, chosen by the int passed in: 0 opens the terms of service, 1 the
 * privacy policy, and any other value reports the privacy center state.
 */
class AboutClickListener(private val fragment: AboutFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Both links open in a custom tab with the same toolbar color.
                CustomTabsIntent.Builder()
                    .setToolbarColor(fragment.requireContext().getColor(R.color.about_custom_tab_toolbar))
                    .build()
                    .launchUrl(
                        fragment.requireContext(),
                        Uri.parse(fragment.requireContext().getString(R.string.term_of_service))
                    )
            }
            1 -> {
                CustomTabsIntent.Builder()
                    .setToolbarColor(fragment.requireContext().getColor(R.color.about_custom_tab_toolbar))
                    .build()
                    .launchUrl(
                        fragment.requireContext(),
                        Uri.parse(fragment.requireContext().getString(R.string.privacy_policy))
                    )
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.launchScoped {
                    // A request still in flight is awaited and no new one is started
                    var wasRunning = false
                    // The stored job is cleared in finally, so a failed or cancelled join still
                    // leaves no stale reference.
                    viewModel.job?.let { job ->
                        try {
                            if (!job.isCompleted) {
                                wasRunning = true
                                job.join()
                            }
                        } finally {
                            viewModel.job = null
                        }
                    }
                    // A tap during a running request only waits for it; the next tap starts a
                    // fresh request.
                    if (wasRunning) return@launchScoped
                    viewModel.job = viewModel.launchScoped {
                        // The profile is fetched off the main thread with getProfileVO(false);
                        // results go out through postValue, which is callable from any thread.
                        val profileResult = withContext(viewModel.ioContext) {
                            viewModel.profileInteractor.getProfileVO(false)
                        }
                        // Results other than Success or Failure post nothing.
                        if (profileResult is Resource2.Success<ProfileVO>) {
                            // The message text depends only on whether the user owns the account,
                            // the one who may use the privacy center.
                            if (profileResult.value.isOwner) {
                                viewModel.errorMessage.postValue(viewModel.appContext.getString(R.string.privacy_center_owner))
                            } else {
                                viewModel.errorMessage.postValue(viewModel.appContext.getString(R.string.privacy_center_not_owner))
                            }
                        } else if (profileResult is Resource2.Failure) {
                            viewModel.throwable.postValue(profileResult.cause)
                        }
                    }
                }
            }
        }
    }
}
