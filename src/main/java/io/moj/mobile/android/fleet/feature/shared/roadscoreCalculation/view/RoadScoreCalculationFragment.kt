/*
 * Shows a static screen with a toolbar that goes back and a progress view labelled as calculating.
 * The layout is inflated in onCreateView and wired in onViewCreated. The host activity must be an
 * AppCompatActivity, since the toolbar is set as its support action bar through a cast that throws
 * otherwise.
 */
package io.moj.mobile.android.fleet.feature.shared.roadscoreCalculation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
        // requireViewById throws if the layout lacks this id instead of returning null.
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).delegate.setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).delegate.setTitle(null)
        // The toolbar's navigation button goes back.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        val progressView = view.requireViewById<CircleProgressView>(R.id.progress)
        progressView.setProgressText(getString(R.string.calculating))
        progressView.setHintText(null)
        // getDimension returns the resource size already converted to pixels.
        progressView.setProgressTextSize(resources.getDimension(R.dimen.progressTextSize))
        progressView.isEnabled = false
    }
}
