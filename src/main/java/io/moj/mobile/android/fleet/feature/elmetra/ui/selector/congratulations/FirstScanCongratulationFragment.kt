/*
 * Bottom sheet dialog that only inflates the first-scan congratulation layout, with no state,
 * arguments or click handling of its own.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.congratulations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.moj.mobile.android.fleet.feature.elmetra.R

class FirstScanCongratulationFragment : BottomSheetDialogFragment() {

    /**
     * Passing false for attachToRoot leaves it to the fragment framework to add the returned view
     * to the sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_first_scan_congratulation, container, false)
}
