/*
 * A single observer class serves several LiveData streams of ProfileEditFragment, picked by
 * identifier. A value of 0 shows a NetworkException. A value of 1 confirms a finished update and
 * leaves the screen. Any other value shows or hides the progress bar from a Boolean.
 */
package profile

import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showError
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileEditFragment
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment

internal class ProfileEditObserver(private val fragment: ProfileEditFragment, private val identifier: Int) : Observer<Any> {
    /**
     * Each branch casts value unchecked, so pairing an identifier with a stream of another type
     * throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (identifier) {
            0 -> fragment.showError(value as NetworkException)
            1 -> {
                // The snackbar is attached to the activity's content view, so it can outlive this
                // fragment after navigateUp.
                val snackbar = Snackbar
                    .make(fragment.requireActivity().findViewById<View>(android.R.id.content)!!, fragment.getString(R.string.updated), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundResource(R.color.colorGlassEffect)
                snackbar.show()
                // The keyboard is hidden before navigating up, while the fragment is still
                // attached.
                fragment.hideKeyboardInFragment()
                fragment.findNavController().navigateUp()
            }
            else -> fragment.binding!!.progressBar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
