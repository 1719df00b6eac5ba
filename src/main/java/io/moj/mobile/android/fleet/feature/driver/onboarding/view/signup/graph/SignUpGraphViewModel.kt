/*
 * Holds the sign-up graph's navigation state as LiveData, starting at IdleState. Callers push a
 * new state with setViewState, and the host fragment observes it and navigates.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.domain.OnboardingLinkData

internal class SignUpGraphViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val onboardingLinkData: OnboardingLinkData,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Every state is a singleton object, so the host fragment can use identity (===) to spot a
     * redelivered state.
     */
    sealed class SignUpGraphViewState {
        object IdleState : SignUpGraphViewState()
        object ContinueState : SignUpGraphViewState()
        object ContinueWithActionState : SignUpGraphViewState()
        object PopAndContinueState : SignUpGraphViewState()
        object ForceSignInState : SignUpGraphViewState()
    }

    private val mutableViewState = MutableLiveData<SignUpGraphViewState>(SignUpGraphViewState.IdleState)
    val viewState: LiveData<SignUpGraphViewState> = mutableViewState

    /**
     * Setting the value must happen on the main thread, and setting the same object again still
     * notifies observers.
     */
    fun setViewState(viewState: SignUpGraphViewState) {
        mutableViewState.value = viewState
    }
}
