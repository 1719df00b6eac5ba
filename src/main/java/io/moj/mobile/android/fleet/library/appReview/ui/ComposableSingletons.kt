/*
 * Keeps the review dialog's title, body and preview as composable lambdas held in object
 * properties, so each lambda is created once and reused on every composition; the title and body
 * take their text from string resources and their style from the app theme.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import io.moj.mobile.android.fleet.R
import androidx.compose.ui.res.stringResource
import theme.AppTheme

/**
 * Composable content of the app review dialog: its title, its body and a preview of the dialog.
 */
object ComposableSingletons {

    object AppReviewDialogKt {

        val titleLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.app_review_popup_title),
                style = AppTheme.typography.title
            )
        }

        val bodyLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.app_review_popup_body),
                style = AppTheme.typography.body
            )
        }

        /**
         * Calls AppReviewDialog with no arguments, so the preview relies on that function's
         * default values for all three click handlers.
         */
        val ReviewDialogPreview: @Composable () -> Unit = {
            AppReviewDialog()
        }
    }
}
