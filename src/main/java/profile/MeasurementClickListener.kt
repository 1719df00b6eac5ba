/*
 * Handles clicks in MeasurementDialogFragment, with behaviour chosen by clickIdentifier. A value
 * of 0 only dismisses. Any other value reports the checked measuring system to the dialog's
 * listener and then dismisses.
 */
package profile

import android.view.View

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.profile.view.MeasurementDialogFragment

internal class MeasurementClickListener(private val view: MeasurementDialogFragment, private val clickIdentifier: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickIdentifier) {
            0 -> view.dismiss()
            else -> {
                val listener = view.listener
                // binding!! throws if the dialog's view binding is null when a click arrives.
                val checkedRadioButtonId = view.binding!!.optionGroup.checkedRadioButtonId
                // Only the metric button yields metric. Imperial, or no checked button (the
                // RadioGroup reports -1), yields imperial.
                listener?.onMeasurementSelected(if (checkedRadioButtonId != R.id.option_imperial) {
                    if (checkedRadioButtonId == R.id.option_metric) "metric" else "imperial"
                } else {
                    "imperial"
                })
                view.dismiss()
            }
        }
    }
}
