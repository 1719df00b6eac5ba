/*
 * Provides fleet selection and admin profile loading and updating on top of an AuthRepository, a
 * FleetRepository and the vehicle and driver repositories. Profile calls go through refresh or
 * signIn on adminProfileRepository, and the results are mapped into view objects with the phone
 * formatted when it parses. The selected fleet id is read with getToken and written with setPin,
 * and whenever it changes the vehicle and driver repositories are cleared. Most failures come back
 * as Failure or Error results, usually after toNetworkException with the shared Gson.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.domain

import profile.AdminProfile
import profile.AdminProfileUpdate
import app.auth.AuthRepository
import availability.FleetAvailable
import app.fleet.data.FleetSelectionRepository
import app.fleet.driver.DriverRepository
import vehicle.FleetedVehicleRepository
import profiledomain.DriverProfileUpdater
import hf.ProfileUpdate
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import phone.PhoneNumberFormatter
import app.util3.toNetworkException
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import fleet.repository.FleetRepository
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.feature.admin.profile.view.AdminProfileVO
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileVO
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

class DefaultAdminProfileInteractor(
    private val adminProfileRepository: AuthRepository,
    private val fleetRepository: FleetRepository,
    private val vehicleRepository: FleetedVehicleRepository,
    private val driverRepository: DriverRepository,
    private val gson: Gson,
) : FleetSelectionRepository, DriverProfileUpdater {
    /**
     * Passes tokenFlow through unchanged as the selected fleet id stream, nulls included.
     */
    override fun observeSelectedFleetId(): Flow<String?> {
        return adminProfileRepository.tokenFlow
    }

    override suspend fun loadSelectedFleet(): Resource2<AdminProfileVO> {
        val profile = try {
            // The !! turns a null profile into an exception that the catch returns as a Failure;
            // unlike getProfileVO, the throwable is not passed through toNetworkException.
            adminProfileRepository.refresh(false)!!
        } catch (t: Throwable) {
            return Resource2.Failure(t)
        }
        return Resource2.Success(profile.toAdminProfile())
    }

    override suspend fun getProfileVO(refresh: Boolean): Resource2<ProfileVO> {
        val profile = try {
            adminProfileRepository.refresh(refresh)!!
        } catch (t: Throwable) {
            return Resource2.Failure(t.toNetworkException(gson))
        }
        return Resource2.Success(profile.toProfileVO())
    }

    override suspend fun getSelectedFleetId(): Resource2<String> {
        return try {
            // A missing id becomes Success with an empty string, not a Failure.
            val selectedId = adminProfileRepository.getToken() ?: ""
            Resource2.Success(selectedId)
        } catch (t: Throwable) {
            Resource2.Failure(t)
        }
    }

    override suspend fun validateFleetName(fleetId: String): ErrorResult = try {
        val current = adminProfileRepository.getToken()
        // Caches are cleared only when the id changes: stored "a" with fleetId "b" clears both,
        // while "a" again skips clearing. Clearing runs before setPin, so if setPin throws, the
        // caches are already empty and Error is returned.
        if (current != fleetId) {
            vehicleRepository.clear()
            driverRepository.clear()
        }
        adminProfileRepository.setPin(fleetId)
        ErrorResult.Dismissed
    } catch (t: Throwable) {
        ErrorResult.Error(t.toNetworkException(gson))
    }

    override suspend fun updateProfile(update: ProfileUpdate): Resource2<ProfileVO> {
        val profile = try {
            // A null from signIn fails the !! and becomes a Failure, like any thrown error.
            adminProfileRepository.signIn(
                AdminProfileUpdate(
                    firstName = update.firstName,
                    lastName = update.lastName,
                    phone = update.phone
                )
            )!!
        } catch (t: Throwable) {
            return Resource2.Failure(t.toNetworkException(gson))
        }
        return Resource2.Success(profile.toProfileVO())
    }

    override suspend fun loadFleetPage(refresh: Boolean): Resource2<Fleet> {
        val selectedId = adminProfileRepository.getToken()
        val fleet = try {
            // The stored id is fetched first. If no id is stored or fetchFleet returns null, the
            // most recently modified fleet from getFleets(true) is used instead. An empty list
            // throws NoActiveFleetsException, which is returned as a Failure.
            selectedId?.let { fleetRepository.fetchFleet(it, refresh) }
                ?: fleetRepository.getFleets(true).sortedWith(FleetDateComparator()).firstOrNull()
                ?: throw NoActiveFleetsException.instance
        } catch (t: Throwable) {
            return Resource2.Failure(t.toNetworkException(gson))
        }
        // This runs outside the try, so an exception from setPin or clear propagates to the caller
        // instead of becoming a Failure. Here the pin is stored before clearing, the opposite
        // order to validateFleetName.
        adminProfileRepository.setPin(fleet.id)
        if (selectedId != fleet.id) {
            vehicleRepository.clear()
            driverRepository.clear()
        }
        return Resource2.Success(fleet)
    }

    override suspend fun loadFleetVehicles(): LoadState<List<FleetAvailable>> {
        val result = runCatching {
            fleetRepository.getFleets(true)
        }
        // Read after getFleets and outside runCatching, so an exception here is not caught.
        val selectedId = adminProfileRepository.getToken()

        result.getOrElse {
            return LoadState.Failure(cause = it.toNetworkException(gson))
        }.let {
            // An empty fleet list gives Idle rather than an empty Success.
            if (it.isEmpty()) return LoadState.Idle

            // Flags the fleet whose id equals the stored one; with no stored id, none is flagged.
            return LoadState.Success(it.map { fleet ->
                FleetAvailable(fleet, fleet.id == selectedId)
            })
        }
    }

    /**
     * A null id maps to "" and a null isOwner maps to false.
     */
    private fun AdminProfile.toProfileVO() = ProfileVO(
        id = id.orEmpty(),
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneRaw = phone,
        phone = phone?.let {
            try {
                // An unparseable number keeps its raw text, and phoneRaw always holds the
                // original.
                PhoneNumberFormatter.format(it)
            } catch (e: NumberParseException) {
                it
            }
        },
        organizationId = organizationId,
        isOwner = isOwner ?: false,
    )

    /**
     * Unlike toProfileVO, this mapping also carries fleetRole and the image, and puts isOwner into
     * enabled.
     */
    private fun AdminProfile.toAdminProfile() = AdminProfileVO(
        id = id.orEmpty(),
        fleetRole = fleetRole,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneRaw = phone,
        image = profileImage,
        phone = phone?.let {
            try {
                PhoneNumberFormatter.format(it)
            } catch (e: NumberParseException) {
                it
            }
        },
        organizationId = organizationId,
        enabled = isOwner ?: false,
    )

    // Orders fleets by last modification, most recent first.
    private class FleetDateComparator : Comparator<Fleet> {

        override fun compare(
            o1: Fleet,
            o2: Fleet
        ): Int {
            // Fleets with no lastModified fall back to Instant.EPOCH so they still compare; a
            // malformed timestamp makes Instant.parse throw, which getSelectedFleet turns into a
            // Failure.
            val date1 = o1.lastModified?.let(Instant::parse) ?: Instant.EPOCH
            val date2 = o2.lastModified?.let(Instant::parse) ?: Instant.EPOCH
            // Arguments are swapped so the later instant sorts first. Undated fleets share EPOCH,
            // compare as 0, and keep their list order under the stable sortedWith.
            return compareValues(date2, date1)
        }

    }
}
