/*
 * A retry prompt whose title and message come from the "extra_title" and "extra_message"
 * arguments. Both buttons and a cancel are reported to a Listener, found on the parent fragment or
 * else on the host context. Retry calls onRetryConfirmed. The cancel button, back or an outside
 * touch calls onRetryDismissed. With no listener found, each of these paths throws a
 * NullPointerException.
 */
package io.moj.mobile.android.fleet.view.splash

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment

class AutoLoginRetryDialog : BaseDialogFragment(), DialogInterface.OnClickListener {

    /**
     * Read lazily after creation; requireArguments throws if the dialog was shown without an
     * arguments bundle, and a missing key gives a null title.
     */
    private val _title by lazy {
        requireArguments().getString("extra_title")
    }

    private val _message by lazy {
        requireArguments().getString("extra_message")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireActivity())
        .setTitle(_title)
        .setMessage(_message)
        .setPositiveButton(R.string.general_retry, this)
        .setNegativeButton(R.string.general_cancel, this)
        .create()

    interface Listener {
        fun onRetryConfirmed()
        fun onRetryDismissed()
    }

    /**
     * The parent fragment takes priority, so a dialog shown from a child fragment manager reports
     * there and not to the activity.
     */
    private fun findListener(): Listener? = parentFragment as? Listener ?: context as? Listener

    /**
     * Called for back or outside-touch cancels only; the dismiss() calls in onClick do not pass
     * through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        (findListener() ?: throw NullPointerException(
            "On cancel, cannot retrieve listener"
        )).onRetryDismissed()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the two buttons set in onCreateDialog are handled; any other value is ignored.
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
                (findListener() ?: throw NullPointerException(
                    "On negative button click, cannot retrieve listener"
                )).onRetryDismissed()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                dialog.dismiss()
                (findListener() ?: throw NullPointerException(
                    "On positive button click, cannot retrieve listener"
                )).onRetryConfirmed()
            }
        }
    }

    /**
     * Has no members; it gives extension functions a receiver on AutoLoginRetryDialog.Companion.
     */
    companion object Companion
}
