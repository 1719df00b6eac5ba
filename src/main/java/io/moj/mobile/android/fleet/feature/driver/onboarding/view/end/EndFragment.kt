package io.moj.mobile.android.fleet.feature.driver.onboarding.view.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EndFragment : BaseFragment(), View.OnClickListener {

    private val signInSharedViewModel: Lazy<SignInSharedViewModel> =
        activityViewModel()

    /**
     * Back press finishes onboarding the same way the finish button does; returning true marks the
     * press as handled.
     */
    override fun isValid(): Boolean {

        signInSharedViewModel.value.authSuccess()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_end, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startOrAuthButton = view.requireViewById<Button>(R.id.finishOnboardingBtn)
        startOrAuthButton.setOnClickListener(this)
        val endFragBody = view.requireViewById<TextView>(R.id.endFragParagraph)
        // The body text depends on whether the driver is linked to a vehicle: the vehicle
        // confirmation goes on to here only once the vehicle is assigned, while skipping the vehicle
        // comes from the vehicle list (the skip flag is also set by skipping the licence).
        if (findNavController().previousBackStackEntry?.destination?.id == R.id.onboardingVehicleDetails_dest) {
            endFragBody.text = getString(R.string.onboarding_end_body_linked)
        } else {
            endFragBody.text = getString(R.string.onboarding_end_body_not_linked)
        }
    }

    override fun onClick(v: View) {
        // Only the finish button is registered with this listener, and the id check keeps any
        // other view from triggering authSuccess.
        if (v.id == R.id.finishOnboardingBtn) {
            signInSharedViewModel.value.authSuccess()
        }
    }
}
