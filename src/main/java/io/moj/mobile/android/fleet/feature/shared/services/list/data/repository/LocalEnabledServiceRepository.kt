/*
 * Reads the service list from a bundled JSON asset, keeps the services allowed for the current
 * user's role and returns their repository values. A missing or unreadable asset yields an empty
 * list, while a role other than driver or admin throws IllegalStateException.
 */
package io.moj.mobile.android.fleet.feature.shared.services.list.data.repository

import android.content.Context
import com.google.gson.Gson
import app.remote.source.AuthApiInteractor
import user.UserRole
import jf.ServicesResponse
import kf.EnabledServiceRepository
import java.io.IOException

class LocalEnabledServiceRepository(
    private val context: Context,
    private val gson: Gson,
    private val fileName: String = "services.json",
    private val authApiInteractor: AuthApiInteractor,
) : EnabledServiceRepository {

    override suspend fun getEnabledServices(): List<ServiceRepositories> {
        val json = try {
            val inputStream = context.assets.open(fileName)
            // The buffer is sized from available() and filled by one read call.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            // This return leaves the whole function, not just the try expression.
            return emptyList()
        }

        val response = gson.fromJson(json, ServicesResponse::class.java)
        // Example: a driver gets only services with availableForDriver set, and an admin only
        // those with availableForAdmin set.
        val services = when (authApiInteractor.getUserRole()) {
            is UserRole.UserRoleDriver -> response.services.filter { it.availableForDriver }
            is UserRole.UserRoleAdmin -> response.services.filter { it.availableForAdmin }
            else -> error("User role")
        }

        return services.map { it.repository }
    }
}
