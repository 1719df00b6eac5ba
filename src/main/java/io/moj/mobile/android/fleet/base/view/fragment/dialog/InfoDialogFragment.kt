/*
 * Shows a dimmed, transparent dialog with a message and an icon taken from its arguments, and
 * dismisses itself about two seconds after its first resume. The deadline is fixed once in
 * dismissTime. Pausing removes the pending dismiss, and resuming reposts it for only the time
 * left, or dismisses at once if the deadline has passed.
 */
package io.moj.mobile.android.fleet.base.view.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import io.moj.mobile.android.fleet.base.R
import io.moj.mobile.android.fleet.base.databinding.DialogFragmentInfoBinding
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.core.domain.ImageVO

open class InfoDialogFragment : BaseDialogFragment() {

    /**
     * Absolute wall-clock deadline in milliseconds; null until the first onResume, then kept, so a
     * pause does not restart the two seconds.
     */
    private var dismissTime: Long? = null
    private val dismissRunnable = Runnable {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.TransparentDialogFragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        // The dim amount only takes effect with FLAG_DIM_BEHIND, which is added after the
        // attributes are set.
        params.dimAmount = 0.666f
        dialog.window!!.setAttributes(params)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    /**
     * Falls back to the check icon when EXTRA_ICON is absent; requireArguments throws if the
     * fragment has no arguments at all.
     */
    open val icon: ImageVO
        get() = requireArguments().getParcelable(EXTRA_ICON) ?: ImageVO.Resource(R.drawable.ic_check_black_24dp)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentInfoBinding.inflate(inflater, container, false)
        // EXTRA_MESSAGE is required; a missing value throws here.
        binding.message = requireArguments().getString(EXTRA_MESSAGE)!!
        binding.icon = icon
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        requireView().removeCallbacks(dismissRunnable)
    }

    override fun onResume() {
        super.onResume()
        if (dismissTime == null) {
            dismissTime = System.currentTimeMillis() + DELAY
        }

        dismissTime?.let {
            // Example: resuming again 1500 ms after the first resume leaves diff 500, so the
            // dismiss is posted 500 ms later.
            val diff = it - System.currentTimeMillis()
            if (diff <= 0) {
                dismiss()
            } else {
                requireView().postDelayed(dismissRunnable, diff)
            }
        }
    }

    companion object {
        const val EXTRA_MESSAGE = "extra_message"
        const val EXTRA_ICON = "extra_icon"

        const val DELAY = 2000L
    }
}
