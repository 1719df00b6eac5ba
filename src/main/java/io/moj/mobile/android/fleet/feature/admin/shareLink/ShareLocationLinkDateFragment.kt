/*
 * Lets the user pick a date option from a spinner and type an hour and minute with an AM/PM
 * choice, then checks the combination and stores it in the view model's selectedDate. Changes to
 * the spinner and to either text field call updateInputState(true). That method parses the time,
 * joins it to the chosen option's date, and enables the apply button only when the result is not
 * in the past; otherwise it colours the fields and may show the summary. The view model's
 * navigation events and enabled flag are observed for the view's lifetime, and binding is null
 * after onDestroyView.
 */
package io.moj.mobile.android.fleet.feature.admin.shareLink

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import navigation.NavigationCommandHandler
import app.ui.listeners.CheckedChangeListener
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminShareLocationDateBinding
import io.moj.mobile.android.fleet.util.DayHalf
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.format.DateTimeFormatter
import feature.admin.sharelocation.ShareLocationDateAdapter
import feature.admin.sharelocation.ShareLocationDateVO
import feature.admin.sharelocation.ShareLocationViewModel

class ShareLocationLinkDateFragment : BaseFragment() {
    companion object {
        const val defaultIndex = 0
    }

    internal var binding: FragmentAdminShareLocationDateBinding? = null
    /**
     * Built in onViewCreated from the static date options list.
     */
    private var adapter: ShareLocationDateAdapter? = null
    internal val navArgs by navArgs<ShareLocationLinkDateFragmentArgs>()
    internal val viewModel: ShareLocationViewModel by viewModel()

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdminShareLocationDateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; the nav
        // controller is passed as a lambda, so it is only looked up when an event is handled.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { NavigationCommandHandler({ findNavController() }, parentFragmentManager).handle(requireActivity(), it) }
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        viewModel.enabled.observe(viewLifecycleOwner) { enabled ->
            binding!!.progressBar.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        // The keyboard is hidden before the base onPause runs.
        hideKeyboardInFragment()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener(ShareLocationLinkClickListener(this, 0))
        adapter = ShareLocationDateAdapter(requireContext(), ShareLocationViewModel.getDateOptions())
        val firstDateOption = ShareLocationViewModel.getDateOptions()[0]
        binding!!.durationSpinner.setAdapter(adapter)
        // Any new selection re-validates against the option's date; clearing the selection does
        // nothing.
        binding!!.durationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateInputState(true)
            }
        }
        binding!!.startDateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Move focus on once two characters are entered
                if (s!!.length >= 2) {
                    binding!!.startDateInput.clearFocus()
                    binding!!.endDateInput.requestFocus()
                }
                updateInputState(true)
            }
        })
        binding!!.endDateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Move focus back when input is cleared
                if (s!!.isEmpty()) {
                    binding!!.endDateInput.clearFocus()
                    binding!!.startDateInput.requestFocus()
                }
                updateInputState(true)
            }
        })
        binding!!.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding!!.applyButton.setOnClickListener(ShareLocationLinkClickListener(this, 1))

        // Default values
        LocalDateTime.now().plusHours(3).also {
            binding!!.startDateInput.setText(
                DateTimeFormatter.ofPattern("hh").format(it).toString())
            binding!!.radioGroup.check(if (it.toLocalTime().hour < 12) binding!!.firstRadio.id else R.id.shareLocationStartDatePm)
            binding!!.endDateInput.setText(it.toLocalTime().minute.toString())
        }
    }
    //endregion

    // region logic
    internal fun updateInputState(dateInteraction: Boolean) {
        // Checks only that both fields are non-blank, the hour is at most 12 and the minute below
        // 60; an hour of "0" passes.
        fun isInputValid(): Boolean {
            val startDate = binding!!.startDateInput.text?.toString()
            val endDate = binding!!.endDateInput.text?.toString()
            return !startDate.isNullOrBlank() && !endDate.isNullOrBlank() && startDate.toInt() <= 12 && endDate.toInt() < 60
        }

        viewModel.run {
            // Detect if is a valid date
            binding!!.run {
                val startDate = startDateInput.text.toString()
                val endDate = endDateInput.text.toString()
                val dayHalf = if (firstRadio.isChecked) DayHalf.AM else DayHalf.PM
                var isValidDate = false
                (durationSpinner.selectedItem as ShareLocationDateVO).date?.also { date ->
                    if (startDate.isNotBlank() && startDate.toInt() <= 12 && endDate.isNotBlank() && endDate.toInt() < 60) {
                        try {
                            // For example, "05:07 PM" parses to 17:07 and "12:30 AM" to 00:30;
                            // those hours and minutes are combined with the option's year, month
                            // and day. Any parse exception is swallowed, leaving isValidDate
                            // false.
                            SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse("${startDate}:${endDate} ${dayHalf.name}").also {
                                LocalDateTime.of(date.year, Month.of(date.monthValue), date.dayOfMonth, it.hours, it.minutes).also {
                                    // selectedDate is stored even when the time turns out to be in
                                    // the past.
                                    viewModel.selectedDate = it
                                    // A time exactly equal to now counts as valid, because only
                                    // strictly earlier times fail.
                                    isValidDate = !it.isBefore(LocalDateTime.now())
                                }
                            }
                        } catch (ignored: Exception) {}
                    }
                }
                // Success path: apply is enabled, the summary is hidden, both fields turn orange,
                // and the early return skips the failure handling below.
                if (isValidDate) {
                    // Input field is valid
                    applyButton.isEnabled = true
                    summaryText.visibility = View.INVISIBLE
                    startDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.semiSolidOrangeOpacityHalf))
                    endDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.semiSolidOrangeOpacityHalf))
                    return
                }
                // Malformed or out-of-range digits turn both fields red.
                if (!isInputValid()) {
                    startDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.cherry))
                    endDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.cherry))
                }
                // The digits are well formed but the date is past or unparsable, so the summary is
                // shown as well as red text.
                if (dateInteraction && isInputValid()) {
                    summaryText.visibility = View.VISIBLE
                    startDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.cherry))
                    endDateInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.cherry))
                }
                // Every path that reaches this point disables the apply button.
                applyButton.isEnabled = false
            }
        }
    }
    //endregion
}
