/*
 * Shows a dialog for picking a vehicle color from a five-column grid and saving it. The
 * ColorPickVO stored under "update_info" in the arguments seeds the view model and supplies the
 * original color shown at first. The view model's colorsView fills the adapter. A tap runs the
 * listener built in onCreate, which records the choice, tells the view model and enables Save only
 * when the choice differs from the original. Save hands the choice to the view model, and when
 * colorUpdatedView emits, the host's listener is told and the dialog closes.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import androidx.recyclerview.widget.GridLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import imageloading.loadImage
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.databinding.FragmentColorPickerBinding
import io.moj.mobile.android.fleet.view.TopOffsetDialogFragment
import nav.ColorPickerView
import nav.ColorSelectedListener
import androidx.lifecycle.Observer
import alerts.items.ListItem
import nav.ColorItem as ItemColor
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleSelectColorFragmentVM as VehicleSelectColorViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.delegate.DelegateAdapter.Companion.setItems

class VehicleSelectColorFragment : TopOffsetDialogFragment() {
    private val picasso: Picasso by inject()

    /**
     * Assigned in onCreateView; the tap listener and observers use it, which works only because
     * they fire after the view exists.
     */
    private lateinit var binding: FragmentColorPickerBinding
    // Set by the host; notified with the saved color before the dialog closes.
    lateinit var listener: ColorSelectedListener
    private lateinit var adapter: ColorPickerView
    /**
     * Null until the first tap, and Save does nothing while it stays null.
     */
    private var selectedColor: ItemColor? = null
    /**
     * Built lazily with the raw "update_info" argument as its parameter; requireArguments throws
     * if the fragment has no arguments.
     */
    private val colorViewModel: VehicleSelectColorViewModel by viewModel { parametersOf(requireArguments().get("update_info")) }

    companion object;
    override val topOffset: Int get() {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.VehicleDetails_Colors_DialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val colorSelectedListener = object : ColorSelectedListener {
            override fun onColorSelected(color: ItemColor) {
                selectedColor = color
                colorViewModel.updateSelectedColor(color.color)
                binding.txtVehicleColor.text = color.color.oemColor
                val selectedOemColor = selectedColor?.color?.oemColor
                val originalColor = getColorPick()?.color
                // Compares the OEM name with the original color string: with an original of "Red",
                // tapping a "Red" item disables Save and a "Blue" one enables it.
                val isButtonEnabled = selectedOemColor != originalColor
                binding.btnSave.isEnabled = isButtonEnabled
                loadColorImage(color.color.url)
            }
        }

        adapter = ColorPickerView(requireContext(), colorSelectedListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentColorPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageButton.setOnClickListener {
            // Allows state loss, so closing does not throw after the instance state is saved.
            dismissAllowingStateLoss()
        }

        val gridLayoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        binding.colorList.layoutManager = gridLayoutManager
        binding.colorList.adapter = adapter

        binding.txtVehicleColor.text = getColorPick()?.color
        binding.btnSave.setOnClickListener {
            // The result arrives later through colorUpdatedView, not here.
            selectedColor?.let(colorViewModel::updateVehicleColor)
        }

        colorViewModel.run {
            loadingView.observe(viewLifecycleOwner, Observer<Boolean> { show ->
                binding.progressBar.visibility = if (show!!) View.VISIBLE else View.GONE
            })
            // Both error streams show the same dialog; the !! assumes no null is posted.
            errorView.observe(viewLifecycleOwner, Observer<Throwable> { throwable ->
                throwable!!.let(this@VehicleSelectColorFragment::showErrorDialog)
            })
            errorEventView.observe(viewLifecycleOwner, Observer<Throwable> { throwable ->
                throwable!!.let(this@VehicleSelectColorFragment::showErrorDialog)
            })
            colorsView.observe(viewLifecycleOwner, Observer<List<ListItem>> { colors ->
                colors!!.let {
                    adapter.setItems(colors)
                    val isEmpty = colors.isEmpty()
                    // Casts every item to ItemColor, so the list must hold only color items; the
                    // checked one is the preselected color.
                    val selectedItem = colors.firstOrNull { (it as ItemColor).checked }
                    if (selectedItem != null) {
                        loadColorImage((selectedItem as ItemColor).color.url)
                    } else {
                        // With no checked item, a blank URL takes the branch that shows the
                        // placeholder.
                        loadColorImage("")
                    }
                    // An empty list hides the grid, Save, preview and color text, and shows only
                    // the no-color message.
                    binding.colorGroup.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.noColorAvailable.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    binding.btnSave.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.imageVehicle.visibility  = if (isEmpty) View.GONE else View.VISIBLE
                    binding.txtVehicleColor.visibility  = if (isEmpty) View.GONE else View.VISIBLE
                }
            })
            // The host must have set listener by now, or the lateinit access throws before
            // dismiss.
            colorUpdatedView.observe(viewLifecycleOwner, Observer<ItemColor> { color ->
                listener.onColorSelected(color)
                dismiss()
            })
        }
    }

    private fun getColorPick() : ColorPickVO? {
        // Null when no parcelable is stored under the key.
        return requireArguments().getParcelable("update_info")
    }

    private fun loadColorImage(colorUrl: String?) {
        if (!colorUrl.isNullOrBlank()) {
            // Shows a placeholder while loading and an error drawable on failure, scaled to the
            // view with no fade.
            val request = picasso.loadImage(colorUrl, false)
            request.placeholder(R.drawable.placeholder_vehicle)
            request.noFade()
            request.fit()
            request.error(R.drawable.place_holder)
            request.into(binding.imageVehicle)
        } else {
            // Cancelling first stops a pending load from later replacing the placeholder.
            picasso
                    .cancelRequest(binding.imageVehicle)
            binding.imageVehicle.setImageResource(R.drawable.place_holder)
        }
    }
}

// The views of fragment_color_picker under the names this screen gives them.
private val FragmentColorPickerBinding.txtVehicleColor get() = titleText
private val FragmentColorPickerBinding.btnSave get() = firstButton
/**
 * loadingView therefore toggles this frameLayout as the progress indicator.
 */
private val FragmentColorPickerBinding.progressBar get() = frameLayout
private val FragmentColorPickerBinding.colorGroup get() = group6
private val FragmentColorPickerBinding.noColorAvailable get() = fretText
private val FragmentColorPickerBinding.imageVehicle get() = colorPreview
