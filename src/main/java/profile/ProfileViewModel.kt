/*
 * Holds profile screen state and starts profile updates. The profile listeners and observers read
 * its public fields directly. profileLiveData carries the loaded profile, validationErrors and
 * loadingEvents are single-shot events, and loadingState starts false. updateUserProfile bundles
 * the fields into ProfileUpdate and runs updateProfileInfo inside launchScoped.
 */
package profile

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.session2.SessionRepository

import coroutines.CoroutineContextProvider

import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO

import app.observe.SingleLiveEvent

import profiledomain.DriverProfileUpdater
import app.validation.Validator
import hf.ProfileUpdate
import io.moj.mobile.android.fleet.feature.shared.profile.view.updateProfileInfo

/**
 * context and measurementPreferences are public because ProfileClickListener and ProfileObserver
 * read them to look up the measuring system.
 */
class ProfileViewModel
constructor(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val context: Context,
    val profileInteractor: DriverProfileUpdater,
    val measurementPreferences: AppPreferences,
    val languagePreferences: AppPreferences,
    val profileValidator: Validator,
    val sessionRepository: SessionRepository,
    val bootstrapOptions: ProfileBootstrapOptions,
    val analytic: Analytic
) : BaseViewModel(coroutineContextProviderInterface) {

    // Stays empty until set, and ProfileClickListener skips navigation while it holds no value.
    val profileLiveData = MutableLiveData<ProfileVO>()
    val validationErrors = SingleLiveEvent<NetworkException>()
    val loadingEvents = SingleLiveEvent<Boolean>()
    // Set to false at construction, so observers see a not-loading state before any update.
    val loadingState = MutableLiveData<Boolean>().apply { value = false }

    fun updateUserProfile(firstName: String, lastName: String, email: String, phone: String?) {
        // ProfileUpdate takes phone before email, unlike this method's parameter order. phone may
        // be null.
        launchScoped { updateProfileInfo(ProfileUpdate(firstName, lastName, phone, email)) }
    }
}
