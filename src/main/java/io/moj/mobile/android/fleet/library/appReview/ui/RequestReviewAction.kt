package io.moj.mobile.android.fleet.library.appReview.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Play for an in-app review. If the request fails, it opens the store listing for this
 * package instead.
 */
internal class RequestReviewAction(
    private val context: Context,
    private val fragment: Fragment,
    private val onDone: () -> Unit,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        val packageName = context.packageName

        val reviewManager = ReviewManagerFactory.create(context)
        // The listener runs later and asynchronously. onDone and dismiss below run right away,
        // before the review flow has launched.
        reviewManager.requestReviewFlow().also { flow ->
            flow.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Skip the review if the fragment has detached by the time the request
                    // completes.
                    fragment.activity?.let { activity ->
                        reviewManager.launchReviewFlow(activity, task.result)
                    }
                } else {
                    // Fall back to the store listing when the in-app review flow is unavailable
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    )
                }
            }
        }
        onDone()
        dialog.dismiss()
    }
}
