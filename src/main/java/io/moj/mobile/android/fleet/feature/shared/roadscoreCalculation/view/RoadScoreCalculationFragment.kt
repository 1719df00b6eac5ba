package io.moj.mobile.android.fleet.feature.shared.roadscoreCalculation.view

import Wd.FragmentClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.view.widget.CircleProgressView

class RoadScoreCalculationFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_road_score_calculation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        requireActivity().delegate.setSupportActionBar(toolbar)
        requireActivity().delegate.setTitle(null)
        // Action id 10 is handed to the shared listener for the toolbar's navigation button.
        toolbar.setNavigationOnClickListener(FragmentClickListener(this, 10))

        val progressView = view.findViewById<CircleProgressView>(R.id.progress)
        progressView.setProgressText(getString(R.string.calculating))
        // Only the "calculating" text is shown; the hint is cleared and the view is disabled so it
        // stays display-only.
        progressView.setHintText(null)
        progressView.setProgressTextSize(resources.getDimension(R.dimen.progressTextSize))
        progressView.isEnabled = false
    }
}
