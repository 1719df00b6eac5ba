/*
 * Sign-in screen whose fragments live in a navigation host inside the layout. The shared view
 * model picks the next step. A driver or admin navigation event loads that role's modules, opens
 * DriverActivity or AdminActivity with the bundle handed to createIntent, then closes this screen.
 * Two known auth errors show a red snackbar and return to the sign-in destination. Any other error
 * is logged and rethrown. Deep links that reach this running activity go to the same navigation
 * host.
 */
package io.moj.mobile.android.fleet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import io.moj.mobile.android.fleet.feature.driver.onboarding.SignInSharedViewModel
import io.moj.mobile.android.fleet.feature.shared.auth.password.data.exception.UnknownUserRoleException
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import logging.AppLogger
import app.modules.ModuleLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInActivity: BaseActivity() {

    companion object {
        /**
         * createIntent stores the bundle under this key, and both navigation handlers read it back
         * from the same key.
         */
        private const val PARAM_BUNDLE_TRANSFER = "extra_bundle_transfer"

        /**
         * A null bundle is allowed. In that case getBundleExtra later yields null, and the
         * handlers forward an empty Bundle instead.
         */
        fun createIntent(context: Activity, bundle: Bundle?): Intent =
            Intent(context, SignInActivity::class.java)
                .putExtra(PARAM_BUNDLE_TRANSFER, bundle)
    }

    private val signInSharedViewModel: SignInSharedViewModel by viewModel()

    /**
     * Returns null when the host fragment is missing or is not a NavHostFragment.
     */
    override fun getCurrentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

    override fun getNavController(): NavController? {
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as? NavHostFragment?
        return navHost?.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        signInSharedViewModel.driverNavigation.collectWhenCreated(this) {
            ModuleLoader.loadDriverModules()
            // A Destination built here with a plain Intent starts the activity without any graph
            // entry. The three nulls leave arguments, options and extras unset.
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                ActivityNavigator.Destination(navigator).apply {
                    setIntent(Intent(this@SignInActivity, DriverActivity::class.java)
                        .putExtras(this@SignInActivity.intent.getBundleExtra(PARAM_BUNDLE_TRANSFER) ?: Bundle()))
                },
                null,
                null,
                null
            )
            // Finishing removes the sign-in screen from the back stack, so Back from
            // DriverActivity does not return here.
            finish()

        }

        // Mirrors the driver handler but loads admin modules and opens AdminActivity.
        signInSharedViewModel.adminNavigation.collectWhenCreated(this) {
            ModuleLoader.loadAdminModules()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                ActivityNavigator.Destination(navigator).apply {
                    setIntent(Intent(this@SignInActivity, AdminActivity::class.java)
                        .putExtras(this@SignInActivity.intent.getBundleExtra(PARAM_BUNDLE_TRANSFER) ?: Bundle()))
                },
                null,
                null,
                null
            )
            finish()
        }

        signInSharedViewModel.errors.observe(this, { error ->
            when (error) {
                is UnknownUserRoleException -> {
                    AppLogger.logWarning(simpleClassName(), "Caught from signInSharedViewModel.authError", error)
                    Snackbar.make(
                        ActivityCompat.requireViewById<View>(this, android.R.id.content),
                        getString(R.string.auth_error_unknown_role),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        view.setBackgroundResource(R.color.colorError)
                        show()
                    }
                    getNavController()?.navigate(R.id.signIn_dest)

                }
                // This branch has no "is", so it matches by equality with the single
                // NoActiveSessionException instance.
                NoActiveSessionException -> {
                    AppLogger.logWarning(simpleClassName(), "Caught from signInSharedViewModel.authError", error)
                    Snackbar.make(
                        ActivityCompat.requireViewById<View>(this, android.R.id.content),
                        getString(R.string.auth_error_no_active_session),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        view.setBackgroundResource(R.color.colorError)
                        show()
                    }
                    getNavController()?.navigate(R.id.signIn_dest)
                }
                else -> {
                    AppLogger.logSevere(simpleClassName(), "Unhandled exception caught from signInSharedViewModel.authError!",
                        error)
                    // Rethrowing crashes the app for any unexpected error. A null error also
                    // reaches this branch, where !! turns it into a NullPointerException.
                    throw error!!
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The !! assumes the navigation host from setContentView in onCreate is present. It is
        // present whenever this instance receives a new intent.
        getNavController()!!.handleDeepLink(intent)
    }
}
