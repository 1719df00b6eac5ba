/*
 * Shows a centered dialog for choosing imperial or metric units, starting from the value passed in
 * the arguments under MEASUREMENT_VALUE_KEY. onViewCreated checks the matching option and wires
 * the close and confirm clicks. Every later radio change and the state restore go through
 * setConfirmEnabled, which enables confirm only while the choice differs from the starting value.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.databinding.FragmentMeasurementDialogBinding
import profile.MeasurementClickListener
import profile.MeasurementListener

class MeasurementDialogFragment : BaseDialogFragment() {
  var listener: MeasurementListener? = null
  /**
   * Non-null only between onCreateView and onDestroyView; the !! reads throw outside that window.
   */
  var binding: FragmentMeasurementDialogBinding? = null

  override fun getTheme(): Int = R.style.CenterDialog

  /**
   * A missing argument counts as imperial here; for example, a starting value "metric" with
   * imperial newly checked compares "imperial" != "metric", enabling confirm.
   */
  fun setConfirmEnabled(selectedValue: String) {
    val binding = binding!!
    val initialValueStr = requireArguments().getString(MEASUREMENT_VALUE_KEY)

    // 如果當前選擇的值與傳入的 selected_value 不同，啟用按鈕
    binding.confirmButton.isEnabled = selectedValue != (initialValueStr ?: IMPERIAL)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMeasurementDialogBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.run {
      closeIcon.setOnClickListener(MeasurementClickListener(this@MeasurementDialogFragment, 0))
      confirmButton.setOnClickListener(MeasurementClickListener(this@MeasurementDialogFragment, 1))
      val initialValue = requireArguments().getString(MEASUREMENT_VALUE_KEY)

      // Any other value, including a missing one, checks the second option instead.
      if (initialValue == IMPERIAL) {
        secondOption.isChecked = false
        firstOption.isChecked = true
      } else {
        secondOption.isChecked = true
        firstOption.isChecked = false
      }

      optionGroup.setOnCheckedChangeListener { _, checkedId ->
        setConfirmEnabled(if (checkedId == R.id.option_metric) "metric" else "imperial")
      }
    }
  }

  /**
   * Runs after the radio group's checked state is restored, so confirm matches the restored
   * choice; an unchecked group, id -1, counts as imperial.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    val selectedId = binding!!.optionGroup.checkedRadioButtonId

    val currentValue = when (selectedId) {
      R.id.option_imperial -> IMPERIAL
      R.id.option_metric -> METRIC
      else -> IMPERIAL
    }

    setConfirmEnabled(currentValue)
  }

  companion object {
    const val MEASUREMENT_VALUE_KEY = "selected_value"
    private const val IMPERIAL = "imperial"
    private const val METRIC = "metric"
  }
}
