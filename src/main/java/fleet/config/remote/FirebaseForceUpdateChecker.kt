/*
 * Decides whether the user must update by comparing a version code read from the remote config
 * integration with a fixed app version code. The integration must be initialized first, or the
 * check throws. The cached remote value is dropped before each read so a fresh value is fetched
 * and stored back in the shared map.
 */
package fleet.config.remote

import app.util3.simpleClassName
import io.moj.mobile.android.fleet.library.firebaseConfigIntegration.FirebaseConfigIntegration
import logging.AppLogger

class FirebaseForceUpdateChecker : ForceUpdateChecker {
    private val integration = FirebaseConfigIntegration

    /**
     * Returns true only when the remote code is strictly higher; an equal code does not force an
     * update.
     */
    override fun isForceUpdateRequired(): Boolean? {
        if (!integration.initialized) {
            throw IllegalStateException("The Firebase Remote Config is not initialized yet")
        }

        val key = FirebaseConfigIntegration.Param.FORCE_UPDATE_VERSION_CODE

        // Fixed code compared against the remote value; the log line reports it with its version
        // name.
        val appVersion = 1718687786
        // Drop the cached value so the remote value is read again
        FirebaseConfigIntegration.paramValues.remove(key)
        // After the remove, getOrPut runs the lambda and caches the result; a stored value that is
        // not a Number throws ClassCastException.
        val latestExpectedVersion =
            (FirebaseConfigIntegration.paramValues.getOrPut(key) {
                integration.getLong(key)
            } as Number).toLong()

        val isUpdateRequired = latestExpectedVersion > appVersion

        if (isUpdateRequired) {
            AppLogger.logInfo(
                simpleClassName(),
                "User forced to update, his version is: $appVersion " +
                    "(2.2.1.1 ), " +
                    "force update version is: $latestExpectedVersion"
            )
        }
        return isUpdateRequired
    }
}
