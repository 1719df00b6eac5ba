package dialog

import android.content.DialogInterface

/** Cancel callback of a dialog that only closes it. */
class DefaultDialogCallback : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
