/*
 * Dialog helpers for fragments and contexts, every one of which ends in Context.showAlert, which
 * builds an AppCompat AlertDialog and shows it at once. Fragment variants take their context from
 * requireContext, so they throw on a fragment that is not attached. Top-level functions that take
 * the fragment as a parameter carry @JvmName where their JVM signature would equal an extension's.
 * The error variants turn a Throwable into a title and message through ErrorMessages before
 * showing it.
 */
package io.moj.mobile.android.fleet.base.util.extension

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException

/** Click handler of a dialog button: the dialog and the button that was pressed. */
typealias DialogAction = (DialogInterface, Int) -> Unit

/**
 * Shows an alert dialog with a title, a message, a positive button and, when [negativeText] is
 * given, a negative one. [onCancel] runs when the dialog is cancelled (back press or outside
 * touch, only when [cancelable]).
 */
fun Context.showAlert(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog {
    // A null positiveText falls back to the platform's OK string, so every dialog has a positive
    // button; a null positiveAction leaves a button that only closes the dialog.
    val builder = AlertDialog.Builder(this)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText ?: getString(android.R.string.ok)) { dialog, which ->
            positiveAction?.invoke(dialog, which)
        }
    // Without negativeText no negative button exists, so a negativeAction passed alone is ignored.
    if (negativeText != null) {
        builder.setNegativeButton(negativeText) { dialog, which -> negativeAction?.invoke(dialog, which) }
    }
    // With cancelable false, back press and outside touch do not cancel, so onCancel does not run
    // from them.
    if (onCancel != null) builder.setOnCancelListener(onCancel)
    // show() builds and displays the dialog; returning it lets callers add listeners or dismiss it
    // later.
    return builder.show()
}

/**
 * Passes every argument through unchanged to showAlert with the fragment's context.
 */
fun Fragment.showAlertDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = requireContext().showAlert(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * onCancel is passed by name because the next positional slot after positiveAction is
 * negativeText.
 */
fun Fragment.showAlertDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener?,
): AlertDialog = requireContext().showAlert(cancelable, title, message, positiveText, positiveAction, onCancel = onCancel)

/**
 * Same as the fragment overload above, for callers that hold only a Context.
 */
fun showAlertDialog(
    context: Context,
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener?,
): AlertDialog = context.showAlert(cancelable, title, message, positiveText, positiveAction, onCancel = onCancel)

/**
 * Builds exactly the dialog that the full showAlertDialog builds.
 */
fun Fragment.showConfirmDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = requireContext().showAlert(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * Context form of showConfirmDialog; both buttons are optional, as in showAlert.
 */
fun showConfirmDialog(
    context: Context,
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = context.showAlert(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * An extension compiles to a static method with the receiver first, so without this name this
 * function would clash with Fragment.showConfirmDialog.
 */
@JvmName("showConfirmDialogIn")
fun showConfirmDialog(
    fragment: Fragment,
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = fragment.showConfirmDialog(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * Delegates to Fragment.showConfirmDialog, so both names give the same dialog.
 */
fun Fragment.showConfirmationDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = showConfirmDialog(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

fun confirmDialog(
    fragment: Fragment,
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = fragment.showConfirmDialog(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * No negative button: only the positive one, plus the cancel listener.
 */
fun Fragment.showDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = requireContext().showAlert(cancelable, title, message, positiveText, positiveAction, onCancel = onCancel)

/** A cancelable dialog with just a title (or message) and an OK button. */
fun Fragment.showDialog(title: CharSequence?, message: CharSequence? = null): AlertDialog =
    requireContext().showAlert(true, title, message, null, null)

/**
 * Resolves to the six-argument showDialog by argument count, not to the title-only overload.
 */
fun Fragment.showInfoDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = showDialog(cancelable, title, message, positiveText, positiveAction, onCancel)

/** Same as [showInfoDialog]; the message may carry spans (links, styles). */
fun Fragment.showSpannedInfoDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = showDialog(cancelable, title, message, positiveText, positiveAction, onCancel)

/**
 * Builds the same two-button dialog as showConfirmDialog.
 */
fun Fragment.showRetryDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    negativeText: CharSequence? = null,
    negativeAction: DialogAction? = null,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = requireContext().showAlert(
    cancelable, title, message, positiveText, positiveAction, negativeText, negativeAction, onCancel
)

/**
 * Same dialog as showInfoDialog.
 */
fun Fragment.showMessageDialog(
    cancelable: Boolean,
    title: CharSequence?,
    message: CharSequence?,
    positiveText: CharSequence?,
    positiveAction: DialogAction?,
    onCancel: DialogInterface.OnCancelListener? = null,
): AlertDialog = showDialog(cancelable, title, message, positiveText, positiveAction, onCancel)

/** A message with an OK button; [onDismiss] runs once the dialog is gone. */
fun Fragment.showMessageDialog(message: CharSequence?, onDismiss: (() -> Unit)?): AlertDialog =
    requireContext().showAlert(true, null, message, null, null).apply {
        // The listener is added after show(); it runs on any dismissal, whether by button, cancel
        // or a dismiss() call.
        if (onDismiss != null) setOnDismissListener { onDismiss() }
    }

/**
 * Renamed for Java because its JVM signature equals that of the Fragment.showMessageDialog
 * extension.
 */
@JvmName("showMessageDialogIn")
fun showMessageDialog(fragment: Fragment, message: CharSequence?, onDismiss: (() -> Unit)? = null): AlertDialog =
    fragment.showMessageDialog(message, onDismiss)

/**
 * Short form; onDismiss defaults to null, so nothing runs when the dialog closes.
 */
fun Fragment.showMessage(message: CharSequence?, onDismiss: (() -> Unit)? = null): AlertDialog =
    showMessageDialog(message, onDismiss)

/** An error dialog for [error]: a network error gets its mapped title and message. */
fun Fragment.showErrorDialog(error: Throwable, positiveAction: DialogAction? = null): AlertDialog {
    // The title and message both come from ErrorMessages for this throwable.
    val (title, message) = ErrorMessages.getErrorTitleAndMessage(requireContext(), error)
    // Always cancelable, with the default OK button that runs positiveAction if it is given.
    return requireContext().showAlert(true, title, message, null, positiveAction)
}

/**
 * Message-only error dialog: no title, and Java sees it as showErrorMessageDialog.
 */
@JvmName("showErrorMessageDialog")
fun Fragment.showErrorDialog(message: CharSequence?, positiveAction: DialogAction? = null): AlertDialog =
    requireContext().showAlert(true, null, message, null, positiveAction)

/**
 * Renamed because its JVM signature equals the Throwable extension above.
 */
@JvmName("showErrorDialogIn")
fun showErrorDialog(fragment: Fragment, error: Throwable, positiveAction: DialogAction? = null): AlertDialog =
    fragment.showErrorDialog(error, positiveAction)

/**
 * Renamed so Java can tell it apart from the CharSequence extension.
 */
@JvmName("showErrorMessageDialogIn")
fun showErrorDialog(fragment: Fragment, message: CharSequence?, positiveAction: DialogAction? = null): AlertDialog =
    fragment.showErrorDialog(message, positiveAction)

/**
 * No positive action: the OK button only closes the dialog.
 */
fun Fragment.showNetworkErrorDialog(error: Throwable): AlertDialog = showErrorDialog(error)

/**
 * Top-level form for callers that pass the fragment as an argument.
 */
@JvmName("showNetworkErrorDialogIn")
fun showNetworkErrorDialog(fragment: Fragment, error: Throwable): AlertDialog = fragment.showErrorDialog(error)

/**
 * NetworkException goes through the same Throwable-to-message mapping as any other error.
 */
fun Fragment.showNetworkError(error: NetworkException): AlertDialog = showErrorDialog(error)

/**
 * Java name for the top-level form of showNetworkError.
 */
@JvmName("showNetworkErrorIn")
fun showNetworkError(fragment: Fragment, error: NetworkException): AlertDialog = fragment.showErrorDialog(error)

/**
 * Another name for showNetworkError; it shows the same dialog.
 */
fun Fragment.showError(error: NetworkException): AlertDialog = showErrorDialog(error)

/**
 * Same as showErrorDialog(error) with no positive action.
 */
fun Fragment.showDialogError(error: Throwable): AlertDialog = showErrorDialog(error)
