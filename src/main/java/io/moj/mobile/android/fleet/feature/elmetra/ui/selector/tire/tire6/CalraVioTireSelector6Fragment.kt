/*
 * Builds the tire selector screen for a six-tire vehicle. It inflates a data-bound layout and ties
 * it to a Koin view model that is handed historySharedViewModel. Tap areas on the car image each
 * open the camera for one TireLocation6. Six status components each open the scan history for
 * their tire. The init methods read binding, so onCreateView must assign it before either runs.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.tire6

import android.graphics.Point
import android.os.Bundle
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraTireSelector6Binding
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation6
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.AreaEffect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import elmetra.selector.TireSelectorViewModel
import util.ResponseUtils

class CalraVioTireSelector6Fragment : BaseTireSelectorFragment<TireLocation6>() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentElmeTraTireSelector6Binding

    /**
     * Koin's lazy delegate resolves the view model on first access and passes
     * historySharedViewModel as its constructor parameter.
     */
    private val viewModel: TireSelectorViewModel by viewModel {
        parametersOf(historySharedViewModel)
    }
    /**
     * Hands the base class the same instance that the layout binds in onCreateView.
     */
    override fun getTireViewModel(): BaseTireSelectorViewModel<TireLocation6> = viewModel

    override fun initCustomCarImage() {

        // Tap areas on the car image, positioned in percent of the image size
        val leftFrontArea = ResponseUtils.toRect(Point(20, 17))
        // Outer and inner rear tires share y = 65 and sit 10 apart in x. On the left, outer (15)
        // is farther from the centre than inner (25).
        val leftRearOuterArea = ResponseUtils.toRect(Point(15, 65))
        val leftRearInnerArea = ResponseUtils.toRect(Point(25, 65))

        val rightFrontArea = ResponseUtils.toRect(Point(70, 17))
        // Mirrors the left side: inner (65) sits nearer the centre than outer (75).
        val rightRearInnerArea = ResponseUtils.toRect(Point(65, 65))
        val rightRearOuterArea = ResponseUtils.toRect(Point(75, 65))

        binding.tireImage.apply {
            addAreaEffect(AreaEffect.ClickEffect(rect = leftFrontArea) { openCamera(TireLocation6.LEFT_FRONT) })
            addAreaEffect(AreaEffect.ClickEffect(rect = rightFrontArea) { openCamera(TireLocation6.RIGHT_FRONT) })
            addAreaEffect(AreaEffect.ClickEffect(rect = leftRearInnerArea) { openCamera(TireLocation6.LEFT_REAR_INNER) })
            addAreaEffect(AreaEffect.ClickEffect(rect = leftRearOuterArea) { openCamera(TireLocation6.LEFT_REAR_OUTER) })
            addAreaEffect(AreaEffect.ClickEffect(rect = rightRearInnerArea) { openCamera(TireLocation6.RIGHT_REAR_INNER) })
            addAreaEffect(AreaEffect.ClickEffect(rect = rightRearOuterArea) { openCamera(TireLocation6.RIGHT_REAR_OUTER) })
        }
    }

    override fun initTireStatusComponents() {
        // Status components 1–3 cover the left side and 4–6 the right side, each as front, rear
        // inner, rear outer.
        binding.tireStatus1.setOnStatusIconClickedListener { openScansHistory(TireLocation6.LEFT_FRONT) }
        binding.tireStatus2.setOnStatusIconClickedListener { openScansHistory(TireLocation6.LEFT_REAR_INNER) }
        binding.tireStatus3.setOnStatusIconClickedListener { openScansHistory(TireLocation6.LEFT_REAR_OUTER) }
        binding.tireStatus4.setOnStatusIconClickedListener { openScansHistory(TireLocation6.RIGHT_FRONT) }
        binding.tireStatus5.setOnStatusIconClickedListener { openScansHistory(TireLocation6.RIGHT_REAR_INNER) }
        binding.tireStatus6.setOnStatusIconClickedListener { openScansHistory(TireLocation6.RIGHT_REAR_OUTER) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentElmeTraTireSelector6Binding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle lets LiveData-backed bindings stop updating once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        /** The selector for [vehicle], which it reads back from its arguments. */
        fun create(vehicle: CalraVioVehicleArgs) = CalraVioTireSelector6Fragment().apply {
            // bundleOf throws IllegalArgumentException if CalraVioVehicleArgs is not a type a
            // Bundle can hold.
            arguments = bundleOf("TIRE_SELECTOR_ARG" to vehicle)
        }
    }
}
