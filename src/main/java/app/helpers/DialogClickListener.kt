package app.helpers

import android.content.DialogInterface
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment

// kind selects how target is treated: 0..5 invoke it as a click callback, anything else is a DriverDetailsOverviewFragment
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Kinds 0 through 5 all hold a function taking the dialog and the button; any other kind holds
     * the fragment, which ignores which.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0, 1, 2, 3, 4, 5 -> (target as (DialogInterface, Int) -> Unit).invoke(dialog, which)
            else -> DriverDetailsOverviewFragment.handleDialogClick(target as DriverDetailsOverviewFragment, dialog)
        }
    }
}
