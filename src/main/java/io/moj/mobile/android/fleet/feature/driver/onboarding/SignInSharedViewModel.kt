/*
 * After sign-in, authSuccess reads the user role from the session repository and turns it into a
 * signal: an emission on driverNavigation or adminNavigation, or a Throwable posted to errors. An
 * unknown role and a failed session lookup both take the error path after a warning is logged.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding

import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.UnknownUserRoleException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.observe.SingleLiveEvent
import logging.AppLogger
import app.session2.SessionRepository
import user.UserRole
import app.util3.simpleClassName

class SignInSharedViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val sessionRepository: SessionRepository
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * These flows use the default MutableSharedFlow settings, so nothing is replayed and an
     * emission made before a collector subscribes is lost.
     */
    val driverNavigation = MutableSharedFlow<Unit>()
    val adminNavigation = MutableSharedFlow<Unit>()
    private val _errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val errors: SingleLiveEvent<Throwable> = _errors

    fun authSuccess() {
        launchCoroutine {
            // runCatching sits inside withContext, so any exception from getSessionInfo becomes a
            // failure Result instead of propagating out of launchCoroutine.
            withContext(mainContext) {
                runCatching {
                    sessionRepository.getSessionInfo().userRole
                }
            }.onSuccess { userRole ->
                when (userRole) {
                    UserRole.UserRoleDriver -> driverNavigation.emitUnit()
                    UserRole.UserRoleAdmin -> adminNavigation.emitUnit()
                    is UserRole.UserRoleUnknown -> {
                        AppLogger.logWarning(
                            simpleClassName(),
                            "Unknown user role on authSuccess: ${userRole.value}",
                            null
                        )
                        // The raw role value is carried in UnknownUserRoleException and posted the
                        // same way as a lookup failure.
                        _errors.setValue(UnknownUserRoleException(userRole.value))
                    }
                }
            }.onFailure {
                AppLogger.logWarning(
                    simpleClassName(),
                    "Error while getting current user role on authSuccess",
                    it
                )
                _errors.setValue(it)
            }
        }
    }
}
