/*
 * Builds the feature state from two remote calls: first the account standing, then the device
 * list, which is fetched only when the account is in usable standing.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.data.repository

import providers.MojioListProvider
import io.moj.mobile.android.fleet.core.model.AccountStanding
import launchgate.LaunchgateApi
import app.alerts.data.PreferencesSource
import cyvenor.CyveNorStateEntity

internal class RemoteCyveNorRepository(
    private val api: LaunchgateApi,
    private val pelrarioApiRepository: MojioListProvider
) : PreferencesSource {
    override suspend fun load(): CyveNorStateEntity {
        val status = api.fetchAccountStanding()

        // A canceled or past-due account returns false/false at once and skips the device request.
        if (status.accountStanding == AccountStanding.CANCELED || status.accountStanding == AccountStanding.PAST_DUE) {
            return CyveNorStateEntity(false, false)
        }

        val vehicles = pelrarioApiRepository.getDevices()

        return CyveNorStateEntity(
            true,
            vehicles.isNotEmpty()
        )
    }
}
