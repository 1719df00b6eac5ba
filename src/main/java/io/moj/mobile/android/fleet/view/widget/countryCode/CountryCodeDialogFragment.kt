/*
 * Shows a full-screen country-code picker dialog, placed below a top offset taken from its
 * arguments, and reports the chosen code to an outside listener. The list adapter is created in
 * onCreate, before any view exists, so later steps can rely on it. The view model's country list
 * is observed into that adapter, and onViewCreated attaches the adapter to the recycler view. A
 * tapped row forwards the code and region to the listener when one is set, then closes the dialog,
 * as does the close image.
 */
package io.moj.mobile.android.fleet.view.widget.countryCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import countrycode.CountryCodeDelegatesManager
import countrycode.CountryCodeSelectedListener
import androidx.recyclerview.widget.DividerItemDecoration
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.FragmentCountryCodePickerBinding
import io.moj.mobile.android.fleet.view.TopOffsetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.delegate.DelegateAdapter.Companion.setItems

class CountryCodeDialogFragment : TopOffsetDialogFragment() {

    private val viewModel: CountryCodeDialogFragmentVM by viewModel()

    private var binding: FragmentCountryCodePickerBinding? = null

    /**
     * Read lazily from the "extra_top_offset" argument; requireArguments throws if the fragment
     * was created without an arguments bundle, and a missing key yields 0.
     */
    private val _topOffset: Int by lazy { requireArguments().getInt("extra_top_offset") }

    override fun getTheme(): Int = R.style.DialogStyle_FullScreen

    override val topOffset: Int get() = _topOffset

    /**
     * Must be assigned by the caller after construction and again after recreation (rotation,
     * process death), as CountryCodeSelectedEditText does; until then a selection only closes the dialog.
     */
    lateinit var listener: CountryCodeSelectedListener

    private lateinit var adapter: CountryCodeDelegatesManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on adapter already being built in onCreate; observing with viewLifecycleOwner
        // detaches the observer when the view is destroyed, so a recreated view does not add a
        // second one.
        viewModel.countryList.observe(viewLifecycleOwner) {
            adapter.setItems(it!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built once per fragment instance and kept across view recreation; a
        // selection forwards to listener when one has been set, then closes
        // the dialog.
        adapter = CountryCodeDelegatesManager(requireContext(), object : CountryCodeSelectedListener {
            override fun onCountryCodeSelected(code: String, regionISOCode: String) {
                // The check stops an uninitialized-property exception when no caller has assigned
                // listener yet, for example right after recreation.
                if (this@CountryCodeDialogFragment::listener.isInitialized) {
                    listener.onCountryCodeSelected(code, regionISOCode)
                }
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = FragmentCountryCodePickerBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.imageView.setOnClickListener {
            dismiss()
        }

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply, a plain adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@CountryCodeDialogFragment.adapter

            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(requireContext().getDrawable(R.drawable.divider_drawable)!!)
            })
        }
    }

    companion object
}
