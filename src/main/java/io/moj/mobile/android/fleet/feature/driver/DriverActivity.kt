/*
 * Hosts the driver screens in a navigation host inside a side drawer and keeps the drawer menu in
 * step with the current destination. Driver modules are loaded first, and the view model then
 * drives the session flow. When it emits a session event, the activity opens sign-in, clears
 * analytics and the Intercom user, and closes itself. Between onStart and onStop it watches the
 * active-session state and rebuilds the options menu on every change.
 */
package io.moj.mobile.android.fleet.feature.driver

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import io.intercom.android.sdk.Intercom
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.view.activity.BaseActivity
import io.moj.mobile.android.fleet.databinding.ActivityDriverBinding
import io.moj.mobile.android.fleet.view.SignInActivity
import callbacks.DriverDrawerListener
import app.modules.ModuleLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverActivity : BaseActivity() {

    private val viewModel: DriverVM by viewModel()
    private lateinit var binding: ActivityDriverBinding

    /**
     * The `!!` throws if the layout has no fragment at nav_host_container, so call this only after
     * setContentView in onCreate.
     */
    override fun getNavController(): NavController =
        supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.findNavController()

    /**
     * Unlike getNavController this returns null instead of throwing when the host is missing or is
     * not a NavHostFragment.
     */
    override fun getCurrentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    override fun onBackPressed() {
        // An open drawer takes the back press first, so back closes it before it leaves the
        // screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before the base onCreate and before viewModel is first read. The Koin
        // viewModel delegate resolves lazily on first access.
        ModuleLoader.loadDriverModules()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver)

        // The drawer stays closed and locked unless it is already open
        binding.drawerLayout.setDrawerLockMode(if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        })

        binding.drawerLayout.addDrawerListener(DriverDrawerListener(this))
        // The lambda's result comes from onNavDestinationSelected, and it tells the NavigationView
        // whether to mark the item as selected.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            binding.drawerLayout.closeDrawers()
            NavigationUI.onNavDestinationSelected(menuItem, getNavController())
        }

        // Marks the drawer item for each new destination, including ones reached by back
        // navigation, so the checked item never lags behind the screen.
        getNavController().addOnDestinationChangedListener { _, destination, _ ->
            binding.navigationView.setCheckedItem(destination.id)
        }
        binding.actionButton.setOnClickListener { showConfirmLogoutDialog() }

        // Each session event opens sign-in with an empty Bundle and clears user tracking. finish()
        // then keeps back from returning here.
        viewModel.sessionEvents.collectWhenCreated(this) {
            val args = Bundle()
            startActivity(SignInActivity.createIntent(this, args))
            analyticsTracker.reset()
            Intercom.client().logout()
            finish()
        }

        viewModel.updateDriverAnalyticInfo()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Opening the drawer from code works even while it is locked closed. The lock only
                // blocks swipe gestures.
                binding.drawerLayout.openDrawer(GravityCompat.START)
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkActiveSession()
        // A new observer is added on every start. onStop removes them, so repeated starts do not
        // stack observers.
        viewModel.activeSessionState.observe(this) {
            invalidateOptionsMenu()
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.activeSessionState.removeObservers(this)
    }

    private fun showConfirmLogoutDialog() {
        val title = getString(R.string.izi_title_logout)
        val content = getString(R.string.izi_content_logout)
        val positive = getString(R.string.izi_positive_logout)
        val negative = getString(R.string.izi_negative_logout)

        showConfirmDialog(
            this,
            true,
            title,
            content,
            positive,
            { _, _ ->
                viewModel.logout()
            },
            negative,
            { dialog, _ ->
                dialog.dismiss()
            },
            null
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
