package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import alerts.model.AlertsSettings
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.garsaro.ClipNavigationViewModel
import app.alerts.ui.FilterClickListener
import app.alerts.ui.FilterLinkSpan
import app.alerts.ui.SelectAllCheckListener
import app.alerts.ui.SortChangeListener
import fonts.FontLoader
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.widget.IndeterminateCheckbox
import io.moj.mobile.android.fleet.databinding.FragmentAlertFilterBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsVM
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.SortOrder
import io.moj.mobile.android.fleet.util.extensions.requireParentFragmentLazy
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import io.moj.mobile.android.fleet.view.TopOffsetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlertsFilterPreferencesFragment : TopOffsetDialogFragment() {

  companion object

  private var binding: FragmentAlertFilterBinding? = null

  private val alertFilterVM: AlertFilterPreferencesVM by viewModel()

  private val adminAlertsViewModel: AdminAlertsVM by sharedInFragmentViewModel(requireParentFragmentLazy())

  private val garsaRoVM: ClipNavigationViewModel by sharedViewModel()

  /**
   * Lazy so requireContext runs on first use, once the fragment is attached.
   */
  private val selectedSortingTypeFace = lazy { FontLoader.load(R.font.sf_pro_text_semibold, requireContext()) }
  private val notSelectedSortingTypeFace = lazy { FontLoader.load(R.font.sf_pro_text_regular, requireContext()) }

  override fun getTopOffset(): Int = 0

  override fun getTheme(): Int {
    return R.style.AlertsFilterBottomSheetDialog
  }

  /**
   * Reads the views, so it is valid only between onCreateView and onDestroyView. A null checkbox
   * state counts as false, and settingsChanged is always false.
   */
  private val currentFilter: AlertsSettings
    get() {
      return with(binding!!) {
        AlertsSettings(
          geofenceEntryEnabled = geofenceEntryCheckbox.stateOrDisabled ?: false,
          geofenceExitEnabled = geofenceExitCheckbox.stateOrDisabled ?: false,
          speedLimitEnabled = speedLimitCheckbox.stateOrDisabled ?: false,
          null,
          disturbanceEnabled = disturbanceCheckbox.stateOrDisabled ?: false,
          fuelEnabled = fuelCheckbox.stateOrDisabled ?: false,
          batteryEnabled = batteryCheckbox.stateOrDisabled ?: false,
          airFilterEnabled = airFilterCheckbox.stateOrDisabled ?: false,
          DTCsEnabled = dtcsCheckbox.stateOrDisabled ?: false,
          recallsEnabled = recallsCheckbox.stateOrDisabled ?: false,
          settingsChanged = false,
          unpluggedDevice = unpluggedDeviceCheckbox.stateOrDisabled ?: false,
          maintenanceEnabled = maintenanceCheckbox.stateOrDisabled ?: false,
          crashDetectionEnabled = crashDetectionCheckbox.stateOrDisabled ?: false,
          sortOrder = if (newToOldButton.isChecked) SortOrder.NEW_TO_OLD else SortOrder.OLD_TO_NEW
        )
      }
    }

  private val checkboxStateListener = object : IndeterminateCheckbox.OnStateChangedListener {
    override fun onStateChanged(checkBox: IndeterminateCheckbox, checked: Boolean?) {
      updateSelectAllState()
      // The two buttons use different tests: the first compares with alertSettings by equality,
      // the second goes through isSameFilter.
      binding!!.firstButton.isEnabled = adminAlertsViewModel.alertSettings != currentFilter
      binding!!.secondButton.isEnabled = !adminAlertsViewModel.isSameFilter(currentFilter)
    }
  }

  /**
   * Select-all follows only fuel, battery, air filter, DTCs and recalls. All checked gives true,
   * none gives false, and a mix gives null.
   */
  private fun updateSelectAllState() {
    with(binding!!) {
      val fuel = fuelCheckbox.isChecked
      val battery = batteryCheckbox.isChecked
      val airFilter = airFilterCheckbox.isChecked
      val dtcs = dtcsCheckbox.isChecked
      val recalls = recallsCheckbox.isChecked

      when {
        fuel &&
          battery &&
          airFilter &&
          dtcs &&
          recalls ->
          selectAllCheckbox.setState(true)

        !fuel &&
          !battery &&
          !airFilter &&
          !dtcs &&
          !recalls ->
          selectAllCheckbox.setState(false)

        else -> selectAllCheckbox.setState(null)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentAlertFilterBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, any binding!! access from a late callback throws.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.secondButton.setOnClickListener(
      FilterClickListener(
        this,
        0
      )
    )

    // updating alerts checkbox values for the first time
    val settingsFroFilter = adminAlertsViewModel.alertSettings
    // Checked values are applied before any state listener is attached, so loading the saved
    // settings does not run checkboxStateListener.
    binding!!.run {
      crashDetectionCheckbox.setChecked(settingsFroFilter.crashDetectionEnabled)
      geofenceEntryCheckbox.setChecked(settingsFroFilter.geofenceEntryEnabled)
      geofenceExitCheckbox.setChecked(settingsFroFilter.geofenceExitEnabled)
      disturbanceCheckbox.setChecked(settingsFroFilter.disturbanceEnabled)
      fuelCheckbox.setChecked(settingsFroFilter.fuelEnabled)
      batteryCheckbox.setChecked(settingsFroFilter.batteryEnabled)
      airFilterCheckbox.setChecked(settingsFroFilter.airFilterEnabled)
      dtcsCheckbox.setChecked(settingsFroFilter.DTCsEnabled)
      unpluggedDeviceCheckbox.setChecked(settingsFroFilter.unpluggedDevice)
      speedLimitCheckbox.setChecked(settingsFroFilter.speedLimitEnabled)
      recallsCheckbox.setChecked(settingsFroFilter.recallsEnabled)
      maintenanceCheckbox.setChecked(settingsFroFilter.maintenanceEnabled)

      // add change listener for checkboxes
      crashDetectionCheckbox.setOnStateChangedListener(checkboxStateListener)
      geofenceEntryCheckbox.setOnStateChangedListener(checkboxStateListener)
      geofenceExitCheckbox.setOnStateChangedListener(checkboxStateListener)
      disturbanceCheckbox.setOnStateChangedListener(checkboxStateListener)
      fuelCheckbox.setOnStateChangedListener(checkboxStateListener)
      batteryCheckbox.setOnStateChangedListener(checkboxStateListener)
      airFilterCheckbox.setOnStateChangedListener(checkboxStateListener)
      dtcsCheckbox.setOnStateChangedListener(checkboxStateListener)
      unpluggedDeviceCheckbox.setOnStateChangedListener(checkboxStateListener)
      speedLimitCheckbox.setOnStateChangedListener(checkboxStateListener)
      recallsCheckbox.setOnStateChangedListener(checkboxStateListener)
      maintenanceCheckbox.setOnStateChangedListener(checkboxStateListener)

      // The sort listener is attached before the initial button is checked, so the saved order
      // also passes through it.
      sortOrderGroup.setOnCheckedChangeListener(SortChangeListener(binding!!, this@AlertsFilterPreferencesFragment))
      if (settingsFroFilter.sortOrder == SortOrder.NEW_TO_OLD) newToOldButton.isChecked = true else oldToNewButton.isChecked = true

      updateSelectAllState()
      // The tri-state is set before SelectAllCheckListener is attached, so this initial value does
      // not reach that listener.
      selectAllCheckbox.setOnStateChangedListener(SelectAllCheckListener(this))

      secondButton.isEnabled = !adminAlertsViewModel.isSameFilter(currentFilter)
    }

    binding!!.imageView.setOnClickListener(FilterClickListener(this, 1))

    binding!!.firstButton.setOnClickListener(FilterClickListener(this, 2))
    // Starts disabled, and only checkboxStateListener enables it again.
    binding!!.firstButton.isEnabled = false

    alertFilterVM.summaryText.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { binding!!.summaryText.text = it }

    // disable each listed checkbox together with its label
    alertFilterVM.selectedFilters.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
      // Each pair is a checkbox id and a label id. Nothing here enables them again.
      it.forEach { (checkboxId: Int, labelId: Int) ->
        requireView().findViewById<TextView>(labelId)!!.isEnabled = false
        requireView().findViewById<IndeterminateCheckbox>(checkboxId)!!.isEnabled = false
      }
    }

    with(binding!!.labelText) {
      // Needed so the span set below receives taps.
      movementMethod = LinkMovementMethod.getInstance()
      val description = getString(R.string.update_alert_settings_description)
      val linkText = getString(R.string.update_alert_settings_link_text)
      // indexOf gives -1 when the link text is not in the description, and setSpan then throws.
      // Example: link text of length 4 found at 20 spans 20 until 24.
      val linkStart = description.indexOf(linkText)
      val linkEnd = linkStart + linkText.length
      val link = SpannableString(description)
      link.setSpan(
        FilterLinkSpan(this@AlertsFilterPreferencesFragment),
        linkStart,
        linkEnd,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
      text = link
    }
  }
}
