/*
 * Shows a dialog built from its view binding and sized to most of the screen width, with its
 * height wrapping the content. Tapping the feature image closes it. The layout is set in
 * onViewCreated, when the dialog window is available.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.webFeatures

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.DialogWebFeaturesBinding

class WebFeaturesDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogWebFeaturesBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWebFeaturesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog spans 95% of the screen width
        val displayMetrics = Resources.getSystem().displayMetrics
        val dialogWidth: Int =
            (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * (95.toFloat() / 100)).toInt()
        // If no dialog or window exists, the null-safe call skips the sizing.
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.featureImage.setOnClickListener {
            dismiss()
        }
    }
}
