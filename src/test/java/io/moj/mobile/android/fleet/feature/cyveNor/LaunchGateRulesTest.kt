/*
 * Runs DefaultCyveNorInteractor over RemoteCyveNorRepository with stubbed LaunchgateApi and
 * MojioListProvider objects and an identity ExceptionMapper. The standing stub either answers with
 * the given standing or throws the given error, and the device stub returns the given list. A
 * successful status is mapped through VehicleAvailabilityMapper into a LaunchgateUiModel, while a
 * Failure is passed on unchanged, so each test states only the inputs and the expected outcome.
 */
package io.moj.mobile.android.fleet.feature.cyveNor

import app.device.PelrarioDevice
import app.error.ExceptionMapper
import app.fleet.standing.ApiFleetInfoAccountStandingResponse
import app.state.Resource2
import io.moj.mobile.android.fleet.core.model.AccountStanding
import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState
import io.moj.mobile.android.fleet.feature.cyveNor.data.repository.RemoteCyveNorRepository
import io.moj.mobile.android.fleet.feature.cyveNor.domain.interactor.DefaultCyveNorInteractor
import kotlinx.coroutines.runBlocking
import launchgate.LaunchgateApi
import model.LaunchgateUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import providers.MojioListProvider
import yc.VehicleAvailabilityMapper

/**
 * The launch gate's rule: a canceled or past-due account has no subscription whatever
 * devices it has; a paid account without devices is told so; a failed check is a failure, not a
 * pass.
 */
class LaunchGateRulesTest {

    /**
     * This is the single device used by the "with devices" cases. The tests never read its fields.
     */
    private val device = PelrarioDevice("d1", "356000000000001", "Tracker", null, PelrarioConnectedState(), null, null)

    private fun gate(standing: AccountStanding?, devices: List<PelrarioDevice>, fail: Throwable? = null): Resource2<LaunchgateUiModel> {
        val api = object : LaunchgateApi {
            // When fail is set, the stub throws it instead of answering, which drives the
            // interactor down its failure path. Otherwise it wraps the standing, which may be
            // null.
            override suspend fun fetchAccountStanding(): ApiFleetInfoAccountStandingResponse =
                fail?.let { throw it } ?: ApiFleetInfoAccountStandingResponse(standing)
        }
        val provider = object : MojioListProvider {
            override suspend fun getDevices(): List<PelrarioDevice> = devices
        }
        val mapper = object : ExceptionMapper {
            // The identity mapping keeps the thrown exception as it is, so the failure test can
            // compare its message.
            override fun mapFrom(from: Throwable): Throwable = from
        }
        // runBlocking waits for the suspend fetchStatus call. The when rebuilds a Success around
        // the mapped model and keeps a Failure with its original cause.
        return when (val res = runBlocking { DefaultCyveNorInteractor(RemoteCyveNorRepository(api, provider), mapper).fetchStatus() }) {
            is Resource2.Failure -> res
            is Resource2.Success -> Resource2.Success(VehicleAvailabilityMapper().mapFrom(res.value))
        }
    }

    /**
     * This is an unchecked cast: a Failure here throws ClassCastException and fails the test.
     */
    private fun Resource2<LaunchgateUiModel>.model() = (this as Resource2.Success).value

    @Test
    fun canceledOrPastDueAccountHasNoSubscriptionEvenWithDevices() {
        assertEquals(LaunchgateUiModel.NoSubscription, gate(AccountStanding.CANCELED, listOf(device)).model())
        assertEquals(LaunchgateUiModel.NoSubscription, gate(AccountStanding.PAST_DUE, listOf(device)).model())
    }

    @Test
    fun paidAccountWithoutDevicesIsToldSoAndWithDevicesPasses() {
        assertEquals(LaunchgateUiModel.NoDevices, gate(AccountStanding.GOOD, emptyList()).model())
        assertEquals(LaunchgateUiModel.Available, gate(AccountStanding.GOOD, listOf(device)).model())
    }

    @Test
    fun failedStandingCheckIsAFailure() {
        // The standing is null but never used, because the stub throws before building a response.
        val result = gate(null, listOf(device), IllegalStateException("offline"))
        assertTrue(result is Resource2.Failure && result.cause.message == "offline")
    }
}
