/*
 * Compose error dialog that shows a message and reports either a retry or a dismissal back to the
 * caller, which decides whether the dialog stays in composition.
 */
package io.moj.mobile.android.fleet.base.util.extension

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.moj.mobile.android.fleet.R

/**
 * Compose dialog for a failed load: the error's message, a retry button and a dismiss button.
 */
@Composable
fun ErrorDialog(error: Throwable?, onRetry: () -> Unit, onDismiss: () -> Unit) {
    // A null error or a null localizedMessage falls back to the stock message. Both
    // onDismissRequest and the cancel button call onDismiss. The dialog shows for as long as it is
    // composed, so the caller must stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.error_dialog_title)) },
        text = { Text(error?.localizedMessage ?: stringResource(R.string.error_dialog_message)) },
        confirmButton = { TextButton(onClick = onRetry) { Text(stringResource(R.string.error_dialog_retry)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_cancel)) } },
    )
}
