package io.moj.mobile.android.fleet.feature.admin.home.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentTutorialContentBinding

class TutorialContentPageFragment : BaseFragment() {

    interface Callback {
        fun onFinish()
    }

    // When set before the view exists, the animation is played once the view is created
    var animationRequested = false
    var animationPlayed = false
    internal var binding: FragmentTutorialContentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTutorialContentBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed. Later binding!!
        // calls throw until the view is recreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            bodyText.text = arguments?.getInt("title")?.let { getString(it) }
            titleText.text = arguments?.getInt("subtitle")?.let { getString(it) }
            actionButton.visibility = if (arguments?.getBoolean("is_last") == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            actionButton.setOnClickListener {
                listener?.onFinish()
            } // setting click listener to actionButton
            // Plays a request made before the view existed, so the first page can animate even
            // when the request arrived early.
            if (animationRequested) {
                playAnimation()
            }
        }
    }

    companion object {
        /**
         * Shared by every page through the companion object, so one callback serves all pages and
         * the last assignment wins.
         */
        var listener: Callback? = null

        /**
         * The argument keys must match the keys read in onViewCreated and playAnimation.
         */
        fun newInstance(lottieFileName: String?, titleResId: Int, onboardingDescriptionResId: Int, hasNavButtons: Boolean) =
            TutorialContentPageFragment().apply {
                arguments = bundleOf(
                    "animation" to lottieFileName, // initializing animation
                    "title" to titleResId, // initializing title text
                    "subtitle" to onboardingDescriptionResId, // initializing subtitle text
                    "is_last" to hasNavButtons // initializing the boolean which we will
                    // check if it is last page or not
                )
            }
    }

    /**
     * Requires a live view, because binding is only set between onCreateView and onDestroyView.
     * Callers with no view should set animationRequested instead.
     */
    fun playAnimation() {
        binding!!.apply {
            animationView.setAnimation(arguments?.getString("animation")) // getting animation from the arguments
            animationView.repeatCount = 0 // Animation will not repeat
            animationView.playAnimation() // playing the animation
        }
        // Set on every call, including replays.
        animationPlayed = true
    }
}
