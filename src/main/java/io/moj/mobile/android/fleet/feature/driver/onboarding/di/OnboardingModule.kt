/*
 * Registers the onboarding screens' dependencies with Koin: factories for input validation and
 * profile submission, and view models for sign-in, sign-up, password reset, forgot password and
 * vehicle assignment. Both factories read the date format pattern through dateFormatQualifier, so
 * a String under that qualifier must be declared in a loaded module. View models with destructured
 * lambda parameters expect the caller to supply those values through parametersOf, in the same
 * order and with matching types. The vehicle-related definitions pass their options on to the
 * CalraVioRepository lookup.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.di

import driver.onboarding.DriverDetailsViewModel
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.domain.OnboardingLinkData
import io.moj.mobile.android.fleet.domain.ResetPasswordLinkData
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.domain.DefaultOnboardingInteractor
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingAssignVehicleFragmentVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingStartSelectVehicleFragmentVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.forgotPassword.ForgotPasswordVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.resetPassword.ResetPasswordVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.SignInVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpVM
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import data.calravio.repository.CalraVioRepository
import app.validation.DefaultValidator
import app.validation.ProfileSubmitter
import app.validation.Validator
import validators.EmailValidator
import validators.PhoneNumberValidator

val onboardingModule = module {

    // A factory builds a new DefaultValidator on every injection, so no validator state is shared
    // between screens.
    factory<Validator> {
        val dateFormatPattern = get<String>(qualifier = dateFormatQualifier)

        DefaultValidator(dateFormatPattern)
    }

    factory<ProfileSubmitter> {
        val dateFormatPattern = get<String>(qualifier = dateFormatQualifier)

        DefaultOnboardingInteractor(
            dateFormat = dateFormatPattern,
            profileRepository = get(),
            imagesRepository = get(),
            onboardingValidator = get(),
            gson = get()
        )
    }

    viewModel<SignInSharedViewModel> {
        SignInSharedViewModel(get(), get())
    }

    // The link data comes from the caller, while every other constructor argument is resolved by
    // type from the container.
    viewModel<SignUpVM> { (data: OnboardingLinkData) ->
        SignUpVM(get(), get(), get(), get(), get(), data)
    }

    viewModel<SignUpGraphViewModel> { (data: OnboardingLinkData) ->
        SignUpGraphViewModel(get(), data)
    }

    // The shared sign-in view model is passed in by the caller instead of being resolved here, so
    // the screen that creates it decides which instance SignInVM and ResetPasswordVM work with.
    viewModel<SignInVM> { (model: SignInSharedViewModel) ->
        SignInVM(get(), model, get(), get())
    }

    viewModel<ResetPasswordVM> { (data: ResetPasswordLinkData, model: SignInSharedViewModel) ->
        ResetPasswordVM(get(), data, model, get(), get(), get(), get())
    }

    // Phone and email may both be null; the two validator objects are passed in directly instead
    // of being resolved from the container.
    viewModel<ForgotPasswordVM> { (phone: String?, email: String?) ->
        ForgotPasswordVM(
            get(),
            phone,
            email,
            get(),
            get(),
            EmailValidator,
            PhoneNumberValidator
        )
    }

    viewModel<OnboardingStartSelectVehicleFragmentVM> {
        OnboardingStartSelectVehicleFragmentVM(
            get(),
            get()
        )
    }

    viewModel<OnboardingAssignVehicleFragmentVM> { (options: DriverDetailsBootstrapOptions) ->
        val repository = get<CalraVioRepository>() {
            parametersOf(options)
        }

        OnboardingAssignVehicleFragmentVM(
            get(), repository
        )
    }

    viewModel<DriverDetailsViewModel> { (options: DriverDetailsBootstrapOptions) ->
        val repository = get<CalraVioRepository>() {
            parametersOf(options)
        }

        DriverDetailsViewModel(get(), repository)
    }
}
