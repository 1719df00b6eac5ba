/*
 * Shows the four-tire car image and wires taps on it to the shared tire selector flow using
 * TireLocation4 values. Four rectangular regions on the image open the camera for a tire, and four
 * status components open that tire's scan history. The view model comes from Koin and is also
 * handed to the data-binding layout. The binding is assigned in onCreateView, so both init methods
 * depend on that having run first.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.tire4

import android.graphics.Point
import android.os.Bundle
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraTireSelector4Binding
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation4
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.AreaEffect
import mapper.AlertDetailsArgsMapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ResponseUtils
import app.elmetra.selector.TireSelector4ViewModel

/**
 * Fragment presenting the 4-tire selector using [TireSelector4ViewModel]
 */
class CalraVioTireSelector4Fragment : BaseTireSelectorFragment<TireLocation4>() {

    /**
     * Koin creates the view model lazily on first access, passing parameters built from
     * historySharedViewModel.
     */
    private val viewModel: TireSelector4ViewModel by viewModel {
        AlertDetailsArgsMapper.toParameters(historySharedViewModel)
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentElmeTraTireSelector4Binding

    /**
     * The base class gets the same instance that the layout binds to, so the shared events and the
     * bound views use one object.
     */
    override fun getTireViewModel(): BaseTireSelectorViewModel<TireLocation4> = viewModel

    override fun initCustomCarImage() {
        // Tappable tire areas on the car image
        val leftFrontArea = ResponseUtils.toRect(Point(20, 17))
        // The left areas use x 20 and the right areas use x 70, so each tire gets its own corner
        // of the image.
        val leftRearArea = ResponseUtils.toRect(Point(20, 65))
        val rightFrontArea = ResponseUtils.toRect(Point(70, 17))
        val rightRearArea = ResponseUtils.toRect(Point(70, 65))

        // The front areas share y 17 and the rear areas share y 65.
        binding.tireImage.apply {
            addAreaEffect(
                AreaEffect.ClickEffect(leftFrontArea) {
                    openCamera(TireLocation4.LEFT_FRONT)
                }
            )
            addAreaEffect(
                AreaEffect.ClickEffect(rightFrontArea) {
                    openCamera(TireLocation4.RIGHT_FRONT)
                }
            )
            // Taps on either rear area map to the inner rear locations.
            addAreaEffect(
                AreaEffect.ClickEffect(leftRearArea) {
                    openCamera(TireLocation4.LEFT_REAR_INNER)
                }
            )
            addAreaEffect(
                AreaEffect.ClickEffect(rightRearArea) {
                    openCamera(TireLocation4.RIGHT_REAR_INNER)
                }
            )
        }
    }

    override fun initTireStatusComponents() {
        // The status components are numbered left side first: 1 and 2 are the left front and rear,
        // and 3 and 4 are the right front and rear.
        binding.tireStatus1.setOnStatusIconClickedListener {
            openScansHistory(TireLocation4.LEFT_FRONT)
        }
        binding.tireStatus2.setOnStatusIconClickedListener {
            openScansHistory(TireLocation4.LEFT_REAR_INNER)
        }
        binding.tireStatus3.setOnStatusIconClickedListener {
            openScansHistory(TireLocation4.RIGHT_FRONT)
        }
        binding.tireStatus4.setOnStatusIconClickedListener {
            openScansHistory(TireLocation4.RIGHT_REAR_INNER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentElmeTraTireSelector4Binding.inflate(inflater, container, false).apply {
            viewModel = this@CalraVioTireSelector4Fragment.viewModel
            // With the view lifecycle owner, the layout's LiveData bindings stop updating when the
            // view is destroyed, even if the fragment itself remains.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    companion object {
        /** The selector for [vehicle], which it reads back from its arguments. */
        fun create(vehicle: CalraVioVehicleArgs) = CalraVioTireSelector4Fragment().apply {
            // bundleOf accepts only types a Bundle can hold, so vehicle must be Parcelable or
            // Serializable or this throws IllegalArgumentException. Whatever reads it back must
            // use this same key.
            arguments = bundleOf("TIRE_SELECTOR_ARG" to vehicle)
        }
    }
}
