/*
 * Runs the loader behind the services screens, with the role supplied by a fake AuthApiInteractor,
 * and checks which list items each role gets. services() builds a new repository and interactor on
 * every call and returns the Resource2 from run(). Each test then checks the Success value or
 * expects a Failure.
 */
package services

import app.remote.source.AuthApiInteractor
import app.state.Resource2
import com.google.gson.Gson
import io.moj.mobile.android.fleet.feature.shared.services.list.data.repository.LocalEnabledServiceRepository
import io.moj.mobile.android.fleet.feature.shared.services.list.domain.DefaultServicesInteractor
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import transformer.ServiceTransformer
import user.UserRole

/**
 * Services lists: the services.json shipped in the app's assets, filtered by the
 * signed-in role and turned into the list items the services screens show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicesListTest {

    private fun services(role: UserRole): Resource2<List<ServiceVO>?> = runBlocking {
        // logout does nothing, and getUserRole returns the role under test.
        val roleSource = object : AuthApiInteractor {
            override suspend fun logout() = Unit
            override suspend fun getUserRole() = role
        }
        val repository = LocalEnabledServiceRepository(RuntimeEnvironment.getApplication(), Gson(), authApiInteractor = roleSource)
        DefaultServicesInteractor(repository, ServiceTransformer(), Gson()).run()
    }

    @Test
    fun adminGetsTireScanAndMaintenance() {
        val result = services(UserRole.UserRoleAdmin) as Resource2.Success
        // listOf equality also checks order: tire scan comes before maintenance.
        assertEquals(listOf(ServiceVO.TIRE_SCAN, ServiceVO.MAINTENANCE), result.value)
    }

    @Test
    fun driverGetsTireScanOnly() {
        val result = services(UserRole.UserRoleDriver) as Resource2.Success
        assertEquals(listOf(ServiceVO.TIRE_SCAN), result.value)
    }

    @Test
    fun anotherRoleFailsTheLoad() {
        // A role the app does not know fails the load instead of giving an empty list.
        val result = services(UserRole.UserRoleUnknown("Dispatcher"))
        assertTrue(result is Resource2.Failure)
    }
}
