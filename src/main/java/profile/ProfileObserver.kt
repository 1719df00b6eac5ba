/*
 * An observer shared by ProfileFragment's streams, picked by identifier. A value of 0 fills the
 * profile text fields from a ProfileVO. Any other value shows a NetworkException.
 */
package profile

import androidx.lifecycle.Observer

import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileFragment
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO
import io.moj.mobile.android.fleet.base.util.extension.showError

internal class ProfileObserver(private val fragment: ProfileFragment, private val identifier: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (identifier) {
            0 -> (value as ProfileVO).apply {
                // binding!! throws if the view binding is null when a value arrives.
                fragment.binding!!.nameText.setText(firstName)
                fragment.binding!!.addressText.setText(lastName)
                fragment.binding!!.emailText.setText(email)
                fragment.binding!!.phoneText.setText(phone)
                fragment.binding!!.companyText.setText(preferredLanguage)
                // The measuring system comes from preferences on every update, not from the
                // ProfileVO.
                val systemType = fragment.viewModel.measurementPreferences.getMeasuringSystemType(fragment.viewModel.context).key
                fragment.binding!!.countryText.setText(systemType)
            }
            else -> fragment.showError(value as NetworkException)
        }
    }
}
