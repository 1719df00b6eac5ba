/*
 * Drives the driver licence screen. It loads the licence as soon as it is created, reports
 * progress, maps the loaded data for display and decides where cancel leads. Loading calls
 * createAttachment on the IO context with the fleet and driver ids from the bootstrap options. On
 * failure it publishes the error; on success it marks progress done, maps the value with the
 * licence mapper, stores it in driverLicense and hands it to showLicense. Cancel leaves the screen
 * when the form is invalid and otherwise signals eventFlow.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license

import license.LicenseConfiguration
import coroutines.CoroutineContextProvider
import app.attachment.upload.AttachmentUploader
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.BaseLicenseFragmentVM
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItemsList
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.lifecycle3.ResultLiveData
import driver.license2.DriverLicenseMapper
import androidx.navigation.NavDirections
import app.navigation.NavAction
import app.navigation2.NavLicensePhotoUpdateDirections
import app.util3.simpleClassName
import logging.AppLogger
import app.navigation.selectstate.DriverLicenseToSelectStateDirections
import app.state.Resource2
import validator.LicenseBoundsValidator

class DriverLicenseFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverLicenseInteractor: AttachmentUploader,
    profileTransformer: DriverLicenseMapper,
    upperBoundsLicenseValidator: LicenseBoundsValidator,
    lowerBoundLicenseValidator: LicenseBoundsValidator,
    dateFormat: String,
    bootstrapOption: DriverDetailsBootstrapOptions,
    licenseConfiguration: LicenseConfiguration,
    analytic: Analytic,
    userRoleEventHelper: UserRoleEventHelper
) : BaseLicenseFragmentVM(
        coroutineContextProviderInterface,
        driverLicenseInteractor,
        profileTransformer,
        upperBoundsLicenseValidator,
        lowerBoundLicenseValidator,
        dateFormat,
        bootstrapOption,
        licenseConfiguration,
        analytic,
        userRoleEventHelper
    ) {

    /**
     * Wraps the given state items in a TextItemsList as the argument of the select-state
     * destination.
     */
    override fun createViewState(states: ArrayList<TextItem>): NavDirections {
        return DriverLicenseToSelectStateDirections(TextItemsList(states))
    }

    /**
     * Observed through progressStateLiveData. Each loadLicense run first sets it to loading, then
     * to either an error with the failure cause or data Unit on success.
     */
    private val progressState = ResultLiveData<Unit>()
    val progressStateLiveData: ResultLiveData<Unit> = progressState

    // Signals a cancel request while the form holds valid input.
    val eventFlow = MutableSharedFlow<Unit>()

    /**
     * Kotlin runs initialisers in textual order, so this block must stay below progressState,
     * which loadLicense uses.
     */
    init {
        loadLicense(force = false)
    }

    /**
     * force is passed straight to createAttachment: the first load passes false, and the
     * listener's reload click passes true.
     */
    fun loadLicense(force: Boolean) =
        launchCoroutine {
            progressState.setLoading()
            // The call runs on ioContext, and the coroutine resumes with its Resource2 once it
            // returns.
            val result = withContext(ioContext) {
                driverLicenseInteractor.createAttachment(bootstrapOption.fleetId, bootstrapOption.fleetedDriverId, force)
            }
            when (val profileResult = result) {
                is Resource2.Failure ->
                    progressState.setError(profileResult.cause)

                is Resource2.Success -> {
                    // Progress is marked done before the value is mapped and shown.
                    progressState.setData(Unit)
                    profileResult.value
                        .run {
                            profileTransformer.toDriverLicense(this)
                        }.also { driverLicense = it }
                        .let { showLicense(it) }
                }
            }
        }

    /** The error view's retry: logged before the screen reloads the licence. */
    fun logErrorAction() = AppLogger.info(simpleClassName(), "Licence load retried")

    /** The licence icon asks for a new photo: the photo flow, updating this licence. */
    fun licenseImageRequest() = navigationEvents.setValue(NavAction.To(NavLicensePhotoUpdateDirections(bootstrapOption)))

    fun onCancelClick() {
        launchCoroutine {
            // With MutableSharedFlow's defaults there is no replay, so only collectors active at
            // emit time receive this signal.
            if (isFormValid()) {
                eventFlow.emitUnit()
            } else {
                navigationEvents.postValue(NavAction.Back())
            }
        }
    }
}
