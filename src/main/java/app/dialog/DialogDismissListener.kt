/*
 * Dismiss listener that, depending on an integer kind, dismisses another dialog, marks a
 * TireScannerFragment's view model ready to capture, or runs a callback with no arguments.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.TireScannerFragment

class DialogDismissListener(
    private val target: Any,
    kind: Int,
) : DialogInterface.OnDismissListener {

    val kind: Int = kind

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Kind 0 expects a Dialog and kind 1 a TireScannerFragment; any other value treats target
        // as a function, so a target of the wrong type throws ClassCastException on dismiss.
        when (this.kind) {
            0 -> {
                val dialog = this.target as Dialog
                dialog.dismiss()
            }
            1 -> {
                val fragment = this.target as TireScannerFragment
                fragment.viewModel.setReadyToCapture()
            }
            else -> {
                val callback = this.target as () -> Unit
                callback.invoke()
            }
        }
    }

}
