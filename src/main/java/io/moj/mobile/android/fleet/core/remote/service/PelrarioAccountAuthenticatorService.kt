/*
 * Hosts a PelrarioAccountAuthenticator that is created in onCreate and exposes its binder from
 * onBind. Android runs onCreate before onBind, so the field is set by then.
 */
package io.moj.mobile.android.fleet.core.remote.service

import account.auth.PelrarioAccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder

class PelrarioAccountAuthenticatorService : Service() {
    private var authenticator: PelrarioAccountAuthenticator? = null
    override fun onBind(intent: Intent): IBinder {
        return authenticator!!.iBinder
    }

    override fun onCreate() {
        super.onCreate()
        authenticator = PelrarioAccountAuthenticator(this)
    }
}
