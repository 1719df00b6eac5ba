package app.ui.listeners

import io.moj.mobile.android.fleet.R
import kotlinx.coroutines.flow.MutableStateFlow
import android.widget.RadioGroup
import io.moj.mobile.android.fleet.feature.admin.shareLink.ShareLocationLinkDateFragment
import io.moj.mobile.android.fleet.feature.shared.profile.view.MeasurementDialogFragment

// kind selects how target is cast and updated when the checked button changes
class CheckedChangeListener(
    val target: Any,
    val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    /**
     * The target is cast on every change, so it must match kind: 0 needs MutableStateFlow<Int>, 1 the
     * share-link date fragment, and any other value the measurement dialog.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> (target as MutableStateFlow<Int>).value = checkedId
            // The checked id is ignored here; any change reports true.
            1 -> (target as ShareLocationLinkDateFragment).updateInputState(true)
            else -> {
                (target as MeasurementDialogFragment).setConfirmEnabled(
                    when (checkedId) {
                        // Any id other than these two falls back to "imperial".
                        R.id.option_imperial -> "imperial"
                        R.id.option_metric -> "metric"
                        else -> "imperial"
                    }
                )
            }
        }
    }
}
