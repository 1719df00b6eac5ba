/*
 * Shows a dialog where the user picks which alert types are enabled and the sort order, starting
 * from the settings held by the parent fragment's AdminAlertsVM. onViewCreated loads those
 * settings into twelve tri-state checkboxes and a radio group, then attaches listeners in a set
 * order. Each checkbox change recomputes the select-all box and re-enables the two action buttons
 * by comparing currentFilter with the view model. AlertFilterPreferencesVM supplies a summary text
 * and a list of checkbox/label pairs to disable. Button, image and link clicks are handed to
 * outside listener classes that receive this fragment.
 */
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
import androidx.core.content.res.ResourcesCompat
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

  /**
   * Non-null only from onCreateView until onDestroyView, so every binding!! in this class throws
   * if it runs outside that window.
   */
  internal var binding: FragmentAlertFilterBinding? = null

  private val alertFilterVM: AlertFilterPreferencesVM by viewModel()

  /**
   * Resolved in the parent fragment's scope, so the settings read and compared here come from the
   * same instance the parent uses.
   */
  internal val adminAlertsViewModel: AdminAlertsVM by sharedInFragmentViewModel(requireParentFragmentLazy())

  internal val garsaRoVM: ClipNavigationViewModel by sharedViewModel()

  /**
   * Lazy because requireContext throws before attachment, so each font is loaded on first access,
   * not at construction.
   */
  internal val selectedSortingTypeFace = lazy { ResourcesCompat.getFont(requireContext(), R.font.sf_pro_text_semibold) }
  internal val notSelectedSortingTypeFace = lazy { ResourcesCompat.getFont(requireContext(), R.font.sf_pro_text_regular) }

  override val topOffset: Int = 0

  override fun getTheme(): Int {
    return R.style.AlertsFilterBottomSheetDialog
  }

  /**
   * Reads the views, so it is valid only between onCreateView and onDestroyView. A null checkbox
   * state counts as false, and checkEngineLightEnabled is always false.
   */
  internal val currentFilter: AlertsSettings
    get() {
      return with(binding!!) {
        AlertsSettings(
          geofenceEntryEnabled = thirdCheckbox.stateOrDisabled ?: false,
          geofenceExitEnabled = fourthCheckbox.stateOrDisabled ?: false,
          speedLimitEnabled = seventhCheckbox.stateOrDisabled ?: false,
          null,
          disturbanceEnabled = eighthCheckbox.stateOrDisabled ?: false,
          fuelEnabled = firstCheckbox.stateOrDisabled ?: false,
          batteryEnabled = secondCheckbox.stateOrDisabled ?: false,
          airFilterEnabled = fifthCheckbox.stateOrDisabled ?: false,
          DTCsEnabled = sixthCheckbox.stateOrDisabled ?: false,
          recallsEnabled = tenthCheckbox.stateOrDisabled ?: false,
          checkEngineLightEnabled = false,
          unpluggedDevice = ninthCheckbox.stateOrDisabled ?: false,
          maintenanceEnabled = eleventhCheckbox.stateOrDisabled ?: false,
          crashDetectionEnabled = twelfthCheckbox.stateOrDisabled ?: false,
          sortOrder = if (firstRadioButton.isChecked) SortOrder.NEW_TO_OLD else SortOrder.OLD_TO_NEW
        )
      }
    }

  /**
   * One shared instance is attached to all twelve alert checkboxes. firstButton is enabled when
   * the view model's settings differ from the dialog's current state, and secondButton when
   * isSameFilter reports a difference.
   */
  private val checkboxStateListener = object : IndeterminateCheckbox.OnStateChangedListener {
    override fun onStateChanged(checkBox: IndeterminateCheckbox, checked: Boolean?) {
      updateSelectAllState()
      binding!!.firstButton.isEnabled = adminAlertsViewModel.getAlertSettings() != currentFilter
      binding!!.secondButton.isEnabled = !adminAlertsViewModel.isSameFilter(currentFilter)
    }
  }

  /**
   * Mirrors only five checkboxes (fuel, battery, air filter, DTCs, recalls) into the select-all
   * box. For example, three of five checked falls to the else branch and sets null, the mixed
   * state. It reads isChecked, not stateOrDisabled.
   */
  private fun updateSelectAllState() {
    with(binding!!) {
      val fuel = firstCheckbox.isChecked
      val battery = secondCheckbox.isChecked
      val airFilter = fifthCheckbox.isChecked
      val dtcs = sixthCheckbox.isChecked
      val recalls = tenthCheckbox.isChecked

      when {
        fuel &&
          battery &&
          airFilter &&
          dtcs &&
          recalls ->
          thirteenthCheckbox.setState(true)

        !fuel &&
          !battery &&
          !airFilter &&
          !dtcs &&
          !recalls ->
          thirteenthCheckbox.setState(false)

        else -> thirteenthCheckbox.setState(null)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentAlertFilterBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  /**
   * The binding is cleared after super so the fragment no longer holds views that have been
   * destroyed.
   */
  override fun onDestroyView() {
    super.onDestroyView()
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
    val settingsFroFilter = adminAlertsViewModel.getAlertSettings()
    // The checkboxes are filled before any listener is attached, so loading the saved values does
    // not run checkboxStateListener.
    binding!!.run {
      twelfthCheckbox.setChecked(settingsFroFilter.crashDetectionEnabled)
      thirdCheckbox.setChecked(settingsFroFilter.geofenceEntryEnabled)
      fourthCheckbox.setChecked(settingsFroFilter.geofenceExitEnabled)
      eighthCheckbox.setChecked(settingsFroFilter.disturbanceEnabled)
      firstCheckbox.setChecked(settingsFroFilter.fuelEnabled)
      secondCheckbox.setChecked(settingsFroFilter.batteryEnabled)
      fifthCheckbox.setChecked(settingsFroFilter.airFilterEnabled)
      sixthCheckbox.setChecked(settingsFroFilter.DTCsEnabled)
      ninthCheckbox.setChecked(settingsFroFilter.unpluggedDevice)
      seventhCheckbox.setChecked(settingsFroFilter.speedLimitEnabled)
      tenthCheckbox.setChecked(settingsFroFilter.recallsEnabled)
      eleventhCheckbox.setChecked(settingsFroFilter.maintenanceEnabled)

      // add change listener for checkboxes
      twelfthCheckbox.setOnStateChangedListener(checkboxStateListener)
      thirdCheckbox.setOnStateChangedListener(checkboxStateListener)
      fourthCheckbox.setOnStateChangedListener(checkboxStateListener)
      eighthCheckbox.setOnStateChangedListener(checkboxStateListener)
      firstCheckbox.setOnStateChangedListener(checkboxStateListener)
      secondCheckbox.setOnStateChangedListener(checkboxStateListener)
      fifthCheckbox.setOnStateChangedListener(checkboxStateListener)
      sixthCheckbox.setOnStateChangedListener(checkboxStateListener)
      ninthCheckbox.setOnStateChangedListener(checkboxStateListener)
      seventhCheckbox.setOnStateChangedListener(checkboxStateListener)
      tenthCheckbox.setOnStateChangedListener(checkboxStateListener)
      eleventhCheckbox.setOnStateChangedListener(checkboxStateListener)

      // The listener is attached before the saved sort order is selected on the next line, so
      // SortChangeListener also runs for that first selection.
      filterRadioGroup.setOnCheckedChangeListener(SortChangeListener(binding!!, this@AlertsFilterPreferencesFragment))
      if (settingsFroFilter.sortOrder == SortOrder.NEW_TO_OLD) firstRadioButton.isChecked = true else secondRadioButton.isChecked = true

      // The select-all state is computed before SelectAllCheckListener is attached, so this first
      // setState does not trigger it.
      updateSelectAllState()
      thirteenthCheckbox.setOnStateChangedListener(SelectAllCheckListener(this))

      secondButton.isEnabled = !adminAlertsViewModel.isSameFilter(currentFilter)
    }

    // The image and the two buttons share FilterClickListener, and each gets its own integer.
    binding!!.imageView.setOnClickListener(FilterClickListener(this, 1))

    binding!!.firstButton.setOnClickListener(FilterClickListener(this, 2))
    // Starts disabled. It is first re-evaluated only when checkboxStateListener runs after a
    // checkbox change.
    binding!!.firstButton.isEnabled = false

    // Collection is tied to the view lifecycle's scope, so updates stop once the view is
    // destroyed, before binding is cleared.
    alertFilterVM.summaryText.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { binding!!.summaryText.text = it }

    // disable each listed checkbox together with its label
    alertFilterVM.selectedFilters.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
      // Each pair is a checkbox resource id and a label resource id, looked up in the root view.
      // Disabling is one-way here: a later emission does not re-enable ids it no longer lists.
      it.forEach { (checkboxId: Int, labelId: Int) ->
        requireView().findViewById<TextView>(labelId)!!.isEnabled = false
        requireView().findViewById<IndeterminateCheckbox>(checkboxId)!!.isEnabled = false
      }
    }

    with(binding!!.labelText) {
      // Without LinkMovementMethod the TextView would not pass taps to the clickable span set
      // below.
      movementMethod = LinkMovementMethod.getInstance()
      val description = getString(R.string.update_alert_settings_description)
      val linkText = getString(R.string.update_alert_settings_link_text)
      // The link text must occur inside the description. Otherwise linkStart is -1 and setSpan
      // rejects the range. For example, description "Tap here to update" with link text "here"
      // gives linkStart 4 and linkEnd 8.
      val linkStart = description.indexOf(linkText)
      val linkEnd = linkStart + linkText.length
      val link = SpannableString(description)
      // SPAN_INCLUSIVE_EXCLUSIVE covers characters linkStart up to linkEnd minus one, which is
      // exactly the link text.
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
