/*
 * Backs an editable driver's licence form: each field is a LiveData whose matching error mediator
 * runs the two bounds validators, and formValidity folds the loading flag, all field errors and a
 * changed-from-stored check into one boolean. The stored licence in driverLicense is the baseline
 * every comparison uses, so showLicense and driverLicense should be set together. Saving parses
 * the form into a DriversLicense and uploads it with any newly picked image. It then creates the
 * attachment and maps the result back into the form, or publishes the failure.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import license.LicenseConfiguration
import coroutines.CoroutineContextProvider
import androidx.navigation.NavDirections
import app.state.Resource2 as Resource
import app.state.ErrorResult as UpdateResult
import tracking.trackEvent
import app.attachment.upload.AttachmentUploader
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.shared.R
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.model.DriverLicenseVO
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.navigation.NavAction
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import driver.DriversLicense
import driver.license2.DriverLicenseMapper
import validator.LicenseBoundsValidator

/**
 * Subclasses only supply createViewState; the navigation target for the state picker comes from
 * them.
 */
abstract class BaseLicenseFragmentVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val driverProfileInteractor: AttachmentUploader,
    protected val profileTransformer: DriverLicenseMapper,
    private val upperBoundsLicenseValidator: LicenseBoundsValidator,
    private val lowerBoundsLicenseValidator: LicenseBoundsValidator,
    private val dateFormat: String,
    protected val bootstrapOption: DriverDetailsBootstrapOptions,
    private val licenseConfiguration: LicenseConfiguration,
    private val analytic: Analytic,
    private val userRoleEventHelper: UserRoleEventHelper,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * True while a save is in flight; isLoading is the same object under a second name, so setting
     * either affects both.
     */
    val loadingState = MutableLiveData(false)
    @JvmField val isLoading: MutableLiveData<Boolean> = loadingState

    val licenseImageState = MutableLiveData<ImageVO>()
    val licenseImage: LiveData<ImageVO> = licenseImageState

    @JvmField val fullName = MutableLiveData<String>()
    /**
     * A null error means the field is acceptable; the same convention holds for every error
     * mediator below.
     */
    val _fullNameError = MediatorLiveData<String?>()

    @JvmField val licenseNumber = MutableLiveData<String>()
    val _licenseNumberError = MediatorLiveData<String?>()

    @JvmField val state = MutableLiveData<String?>()
    val _stateError = MediatorLiveData<String?>()

    @JvmField val expiryDate = MutableLiveData<String>()
    val _expiryDateError = MediatorLiveData<String?>()

    @JvmField val formValidity = MediatorLiveData<Boolean>()

    /** The error texts under the names the licence-data binding reads them. */
    @JvmField val fullNameError: LiveData<String?> = _fullNameError
    @JvmField val licenseNumberError: LiveData<String?> = _licenseNumberError
    @JvmField val stateError: LiveData<String?> = _stateError
    @JvmField val expiryDateError: LiveData<String?> = _expiryDateError

    /**
     * Mediator sources only run while the mediator is observed, so these checks fire on edits once
     * the view binds, not during construction.
     */
    init {
        _fullNameError.addSource(fullName) { value ->
            val errorMessage = if (value == driverLicense?.name.orEmpty()) {
                null
            } else {
                when {
                    // The upperBounds check runs first, so when both validators reject a name,
                    // only the required message is shown.
                    !upperBoundsLicenseValidator.validateName(value!!) ->
                        preferences.getString(R.string.error_full_name_required)
                    !lowerBoundsLicenseValidator.validateName(value) ->
                        preferences.getString(R.string.error_name_has_digits)
                    else -> null
                }
            }
            _fullNameError.setValue(errorMessage)
        }

        _licenseNumberError.addSource(licenseNumber) { value ->
            val errorMessage = if (value == driverLicense?.driversLicenseNumber.orEmpty()) {
                null
            } else {
                when {
                    // Same ordering as the name: the not-found message takes precedence over the
                    // length message.
                    !upperBoundsLicenseValidator.validateNumber(value!!) ->
                        preferences.getString(R.string.error_license_not_found)
                    !lowerBoundsLicenseValidator.validateNumber(value) ->
                        preferences.getString(R.string.error_license_length)
                    else -> null
                }
            }
            _licenseNumberError.setValue(errorMessage)
        }

        // The state comes from a fixed picker list, so any change simply clears its error.
        _stateError.addSource(state) { _ ->
            _stateError.setValue(null)
        }

        _expiryDateError.addSource(expiryDate) { value ->
            val errorMessage = if (value == driverLicense?.driversLicenseExpiry.orEmpty()) {
                null
            } else {
                when {
                    // Both validators map to the same message, so the user cannot tell which bound
                    // failed.
                    !upperBoundsLicenseValidator.validateExpiry(value!!) ->
                        preferences.getString(R.string.error_expiry_date_required)
                    !lowerBoundsLicenseValidator.validateExpiry(value) ->
                        preferences.getString(R.string.error_expiry_date_required)
                    else -> null
                }
            }
            _expiryDateError.setValue(errorMessage)
        }

        formValidity.run {
            // Saving is possible only while idle, without field errors and with something changed.
            val callback = Observer<Any?> {
                // A null loading value is not treated as idle, because the comparison is with
                // false rather than a negation of true.
                value = isLoading.getValue() == false &&
                    _fullNameError.getValue() == null &&
                    _licenseNumberError.getValue() == null &&
                    _stateError.getValue() == null &&
                    _expiryDateError.getValue() == null &&
                    isFormValid()
            }
            addSource(isLoading, callback)
            addSource(fullName, callback)
            addSource(_fullNameError, callback)
            addSource(licenseNumber, callback)
            addSource(_licenseNumberError, callback)
            addSource(state, callback)
            addSource(_stateError, callback)
            addSource(expiryDate, callback)
            addSource(_expiryDateError, callback)
            // The image is a source because isFormValid compares it, so picking a new photo alone
            // can enable saving.
            addSource(licenseImage, callback)
        }
    }

    /**
     * Baseline for change detection and for suppressing errors on untouched fields; replaced after
     * each successful save.
     */
    var driverLicense: DriverLicenseVO? = null

    /**
     * Emits once per successful save, after the form has been refreshed with the server's copy.
     */
    val saveSignals = MutableSharedFlow<Unit>()

    protected val errorEvents = MutableLiveData<Throwable>()
    val errorEventsView: LiveData<Throwable> = errorEvents

    /**
     * Relies on stateCodes and stateNames being parallel lists: with codes [A, B] and names [X,
     * Y], "B" selects Y. An unknown code gives index -1, getOrNull returns null, and the stored
     * state is used instead.
     */
    fun selectState(stateCode: String) {
        val index = licenseConfiguration.stateCodes.indexOf(stateCode)
        state.setValue(
            licenseConfiguration.stateNames.getOrNull(index)
                ?: driverLicense?.driversLicenseState
        )
    }

    abstract fun createViewState(states: ArrayList<TextItem>): NavDirections

    // True when any field differs from the stored license.
    fun isFormValid(): Boolean {
        // Rebuilds the stored image the same way showLicense does, so an image the user has not
        // replaced compares equal to the displayed one.
        val storedImage = driverLicense?.driversLicenseImageUrl?.takeUnless { it.isBlank() }
            ?.let(ImageVO::Url)
            ?: ImageVO.Resource(R.drawable.ic_car_attach)

        return fullName.getValue() != driverLicense?.name.orEmpty() ||
            licenseNumber.getValue() != driverLicense?.driversLicenseNumber.orEmpty() ||
            state.getValue() != driverLicense?.driversLicenseState.orEmpty() ||
            expiryDate.getValue() != driverLicense?.driversLicenseExpiry.orEmpty() ||
            licenseImage.getValue() != storedImage
    }

    /**
     * Sets only the text fields; showLicense also resets the image.
     */
    fun populateForm(vo: DriverLicenseVO?) {
        fullName.setValue(vo?.name.orEmpty())
        licenseNumber.setValue(vo?.driversLicenseNumber.orEmpty())
        // A blank stored state is displayed as the none-provided text rather than left empty.
        state.setValue(vo?.driversLicenseState.orEmpty().ifBlank {
            preferences.getString(R.string.none_provided)
        })
        expiryDate.setValue(vo?.driversLicenseExpiry.orEmpty())
    }

    fun showLicense(vo: DriverLicenseVO?) {
        populateForm(vo)

        licenseImageState.setValue(
            vo?.driversLicenseImageUrl.orEmpty().takeUnless { it.isBlank() }
                ?.let(ImageVO::Url)
                ?: ImageVO.Resource(R.drawable.ic_car_attach)
        )
    }

    /**
     * Builds one TextItem per state code and marks it selected when its name equals the current
     * state text. Each name is looked up by indexOf, so a duplicated code always resolves to its
     * first name.
     */
    fun publishStateList() {
        val stateList = licenseConfiguration.stateCodes.mapTo(ArrayList<TextItem>()) { stateCode ->
            val stateName = licenseConfiguration.stateNames[licenseConfiguration.stateCodes.indexOf(stateCode)]
            TextItem(stateCode, state.getValue() == stateName)
        }

        NavAction.To(createViewState(stateList)).also(navigationEvents::setValue)
    }

    fun save() {
        // The analytics event is sent on the main context before any work starts.
        launchCoroutine {
            withContext(mainContext) {
                trackEvent(
                    analytic,
                    userRoleEventHelper.getUserEvent(
                        UserRoleEvent.DRIVER_LICENSE_SAVE_TAPPED
                    )
                )
            }

            // Setting loading makes formValidity false, which blocks a second save while this one
            // runs.
            loadingState.setValue(true)

            // The expiry text is parsed with dateFormat and sent as midnight UTC of that day, in
            // ISO-8601 instant form ending in Z.
            val driversLicense = DriversLicense(
                fullName.getValue(),
                licenseNumber.getValue(),
                state.getValue(),
                LocalDate
                    .parse(
                        expiryDate.getValue()!!,
                        DateTimeFormatter.ofPattern(dateFormat)
                    )
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC)
                    .toString()
            )

            // Only a locally picked file (ImageVO.File) is uploaded; a URL or placeholder resource
            // sends no image.
            val image = licenseImage.getValue()
                .let { imageVO ->
                    if (imageVO is ImageVO.File) {
                        File(imageVO.path)
                    } else {
                        null
                    }
                }

            // The upload result decides the path: Dismissed goes on to createAttachment, whose
            // Resource becomes the result. Any other result is read as an Error and its cause is
            // wrapped as a Failure.
            val updateResult = withContext(mainContext) {
                val result = driverProfileInteractor.uploadAttachment(
                    bootstrapOption.fleetId,
                    bootstrapOption.fleetedDriverId,
                    driversLicense,
                    image
                )
                if (result is UpdateResult.Dismissed) {
                    driverProfileInteractor.createAttachment(
                        bootstrapOption.fleetId,
                        bootstrapOption.fleetedDriverId,
                        true
                    )
                } else {
                    Resource.Failure((result as UpdateResult.Error).cause)
                }
            }
            // Success and Failure both clear the loading flag; other resource states leave the
            // form as it is.
            when (updateResult) {
                is Resource.Success -> {
                    loadingState.setValue(false)

                    updateResult.value
                        .run(profileTransformer::toDriverLicense)
                        .run {
                            // The baseline is replaced before showLicense refills the fields, so
                            // the field mediators compare against the saved values, errors clear,
                            // and formValidity drops to false until the next edit.
                            driverLicense = this
                            showLicense(driverLicense)

                            saveSignals.emitUnit()
                        }
                }
                is Resource.Failure -> {
                    loadingState.setValue(false)
                    // The failure cause goes to errorEventsView for the view to report; the form
                    // keeps the user's edits.
                    errorEvents.setValue(updateResult.cause)
                }
                else -> Unit
            }
        }
    }
}
