/*
 * Screen for when the vehicle checker is unavailable: it inflates the checker layout, fills the
 * toolbar's title and subtitle from string resources and makes its navigation icon go back.
 */
package io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentDriverCalraVioCheckerBinding

class DriverCalraVioUnavailableFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDriverCalraVioCheckerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentDriverCalraVioCheckerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // binding.toolbar is a nested binding, so subtitle, title and toolbar below are its views.
        with(binding.toolbar) {
            subtitle.setText(getString(2132017643))
            title.setText(getString(2132018720))
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
