package app.auth2

import android.content.Context
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import java.util.UUID

/**
 * Returns the persisted device id, generating and storing a random UUID
 * when none has been stored yet.
 */
class UuidDeviceIdProvider(context: Context) : DeviceIdProvider {

    /**
     * The application context is kept so the provider never holds an activity.
     */
    private val appContext = context.applicationContext

    override fun getId(): String =
        AppPreferences.DEVICE_ID.getValue(appContext) ?: UUID.randomUUID().toString().also {
            AppPreferences.DEVICE_ID.setValue(appContext, it)
        }
}
