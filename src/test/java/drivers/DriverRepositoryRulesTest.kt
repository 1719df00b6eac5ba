/*
 * Exercises DefaultFleetedDriverRepository against the test server, with an in-memory
 * DriverRepository as its local store and an AdminSessionStore that always reports fleet-1. Before
 * each test, setUp starts the server, builds a signed-in Retrofit AdminFleetApi and wires it, the
 * store and the session into a new repository. The tests then check both what the server returns
 * and what lands in local.stored. In these tests a second argument of true makes the repository
 * fetch from the server, while false reads the stored copy.
 */
package drivers

import app.admin.AdminSessionStore
import app.admin2.CurrentAdminDB
import app.admin2.FleetedDriverItem
import app.fleet.driver.DriverRepository
import app.fleet.remote.AdminFleetApi
import data.adminfleet.AdminFleetApiDelegate
import db.AdminFleetRequest
import io.moj.mobile.android.fleet.feature.admin.driver.data.fleeted.DefaultFleetedDriverRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.FleetServer
import testserver.TestServer

/**
 * The admin's fleet drivers (the admin's driver screens rest on them): DefaultFleetedDriverRepository over the app's
 * AdminFleetApi against the server stand-in, with the local copy kept only for the admin's own fleet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DriverRepositoryRulesTest {
    /**
     * Entries are keyed by fleetedDriver.id, so saving a driver whose id is already stored
     * replaces it. saveAll replaces the whole map, while insertAll and save merge into it. The map
     * is held in a MutableStateFlow so tests can read and edit stored.value directly.
     */
    private val local = object : DriverRepository {
        val stored = MutableStateFlow<Map<String, FleetedDriverItem>>(emptyMap())
        override fun findDriver(driverId: String) = stored.value[driverId]
        override suspend fun saveAll(drivers: Array<FleetedDriverItem>) { stored.value = drivers.associateBy { it.fleetedDriver.id } }
        override fun insertAll(drivers: Array<FleetedDriverItem>) { stored.value = stored.value + drivers.associateBy { it.fleetedDriver.id } }
        override suspend fun save(driver: FleetedDriverItem) { stored.value = stored.value + (driver.fleetedDriver.id to driver) }
        override suspend fun getAllDrivers() = stored.value.values.toList()
        // flowOf takes its list when observeDrivers is called, so it emits one snapshot and never
        // reports later changes.
        override fun observeDrivers(): Flow<List<FleetedDriverItem>> = flowOf(stored.value.values.toList())
        override suspend fun clear() { stored.value = emptyMap() }
    }
    /**
     * Both flow() and getAuthToken give fleet-1, so fleet-1 is the fleet whose drivers the tests
     * expect to find in the local store. The write methods do nothing.
     */
    private val session = object : AdminSessionStore {
        override fun flow(): Flow<String?> = flowOf("fleet-1")
        override suspend fun getCurrentAdmin(): CurrentAdminDB? = null
        override suspend fun deleteCurrentAdmin() {}
        override suspend fun setAuthToken(value: String?) {}
        override fun getAuthToken(): String = "fleet-1"
        override suspend fun saveCurrentAdmin(currentAdmin: CurrentAdminDB) {}
    }
    private lateinit var repository: DefaultFleetedDriverRepository

    @Before
    fun setUp() {
        // A trailing slash is appended because Retrofit rejects a base URL whose path does not end
        // in one.
        val url = TestServer.start() + "/"
        val http = TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!")
        val api = Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AdminFleetApi::class.java)
        // JUnit creates a new test instance for each test, so every test gets a fresh empty local
        // map as well as a new repository.
        repository = DefaultFleetedDriverRepository(
            1000, AdminFleetApiDelegate(api), RuntimeEnvironment.getApplication(), TestServer.environment(url), local, session,
        )
    }

    /**
     * Stopping the server here lets the next test's setUp start its own.
     */
    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun ownFleetIsFetchedOnceThenServedFromTheLocalCopy() = runBlocking {
        // With true the repository fetches from the server, and for fleet-1 it also writes both
        // drivers into local.stored.
        val fetched = repository.getAllDriversByFleetId("fleet-1", true)
        assertEquals(setOf("driver-1", "driver-2"), fetched.map { it.id }.toSet())
        assertEquals(setOf("driver-1", "driver-2"), local.stored.value.keys)

        // Removing driver-2 only from the local map shows where the next read comes from, since a
        // server read would still return two drivers.
        local.stored.value = local.stored.value - "driver-2"
        // With false the single driver left locally is returned, which shows that the call read
        // the store.
        assertEquals(listOf("driver-1"), repository.getAllDriversByFleetId("fleet-1", false).map { it.id })
    }

    @Test
    fun anotherFleetIsNeverCachedAndTheAdminSeesNoneOfItsDrivers() = runBlocking {
        // The refusal for fleet-2 escapes as retrofit2.HttpException rather than coming back as an
        // empty list.
        val error = runCatching { repository.getAllDriversByFleetId("fleet-2", false) }.exceptionOrNull()
        assertTrue(error is retrofit2.HttpException)
        // The failed call wrote nothing, so the store is still empty.
        assertTrue(local.stored.value.isEmpty())
    }

    @Test
    fun assignAndUnassignReachTheDriverNamed() = runBlocking {
        // Unassigning first lets the following read with true show a null currentFleetVehicle that
        // comes from the server.
        repository.unAssignVehicle("fleet-1", "driver-1")
        assertNull(repository.getDriverByFleetId("fleet-1", "driver-1", true).currentFleetVehicle)

        // The arguments are fleet, vehicle, then driver; swapping the last two would name the
        // wrong driver.
        repository.assignVehicle("fleet-1", "fv-2", "driver-2")
        assertEquals("fv-2", repository.getDriverByFleetId("fleet-1", "driver-2", true).currentFleetVehicle)
        // The fetched driver of the admin's own fleet is kept locally.
        assertEquals("fv-2", local.findDriver("driver-2")!!.fleetedDriver.currentFleetVehicle)
    }

    @Test
    fun anInvitationMarksThePendingDriverAsSent() = runBlocking {
        repository.inviteDriver("driver-2")
        // Reading with true fetches the driver again, so the Sent status is the server's and not a
        // local edit.
        assertEquals("Sent", repository.getDriverByFleetId("fleet-1", "driver-2", true).invitationStatus)
    }

    @Test
    fun editedDetailsAreSentAndTheLocalCopyKeepsItsStats() = runBlocking {
        // Filling the store first gives driver-2 a stored entry whose stats the update has to
        // keep.
        repository.getAllDriversByFleetId("fleet-1", true)
        // The request carries only name and contact fields.
        repository.updateDriversInfo("fleet-1", "driver-2", AdminFleetRequest(firstName = "Samuel", lastName = "Lee", email = "sam.lee@fleet.test", phoneNumber = "+15550100003"))

        // The stored entry must show the new first name and still carry totalTripsDriven 1.
        val stored = local.findDriver("driver-2")!!.fleetedDriver
        assertEquals("Samuel", stored.firstName)
        assertEquals(1, stored.totalTripsDriven)
        // A fresh server read confirms the edit reached the server and not only the local store.
        assertEquals("Samuel", repository.getDriverByFleetId("fleet-1", "driver-2", true).firstName)
    }
}
