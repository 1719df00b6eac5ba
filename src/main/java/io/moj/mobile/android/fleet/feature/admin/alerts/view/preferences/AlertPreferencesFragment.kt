/*
 * Shows the alert preferences held by AlertPreferencesVM and lets the user edit them, switching
 * between content, a progress bar and an error panel as publicState changes. Each value of the
 * view model's loadingView is copied into hasChanges, and the options menu is then invalidated, so
 * the edit menu with its cancel item appears only while that flag is true. Whenever the menu is
 * prepared with a cancel item, a MenuEnabledObserver links that item's enabled state to
 * cancelEnabledView, and the previous observer is removed first. Confirmation dialogs guard
 * deactivating an alert and discarding edits, and a saved event shows a message.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectIn
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.shared.home.MenuFragmentInterface
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentAlertPreferencesBinding
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import io.moj.mobile.android.fleet.util.LoadableData
import app.alerts.ui.AlertPreferencesVO
import app.lifecycle3.MenuObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlertPreferencesFragment : BaseFragment(), MenuFragmentInterface {

    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity and
     * supplies the navigation icon's badge state.
     */
    private val badgesViewModel: BadgesVM by sharedViewModel()
    internal val viewModel: AlertPreferencesVM by viewModel()
    /**
     * Assigned in onCreateView; getTitleView and getToolbar throw if they are called before that.
     */
    private lateinit var binding: FragmentAlertPreferencesBinding

    /**
     * Mirrors viewModel.loadingView. When true, onCreateMenu inflates the edit menu and isValid
     * cancels editing.
     */
    private var hasChanges = false
    /**
     * Holds the observer currently attached to cancelEnabledView, so it can be detached before a
     * newer menu attaches its own.
     */
    private var enabledObserver: MenuObserver<Boolean>? = null

    /**
     * Returns true only after calling cancelEditing while hasChanges is set, and returns false
     * with no side effect otherwise.
     */
    override fun isValid(): Boolean {
        return if (hasChanges) {
            viewModel.cancelEditing()
            true
        } else {
            false
        }
    }

    override fun getTitle() = getString(R.string.menu_alert_preferences)
    override fun getTitleView() = binding.titleText
    override fun getToolbar() = binding.toolbar
    override fun getNavigationIconState() = badgesViewModel.hasTotalBadge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_alert_preferences, container, false)
        // Setting the view model and the view's lifecycle owner lets layout binding expressions
        // observe LiveData until the view is destroyed.
        binding = FragmentAlertPreferencesBinding.bind(root).apply {
            viewModel = this@AlertPreferencesFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbarTitleAndIcon(getBaseActivity(), viewLifecycleOwner)

        // Retry only calls loadPreferences again; the panel visibility then follows publicState in
        // its observer.
        binding.errorLayout.retryButton.setOnClickListener {
            viewModel.loadPreferences()
        }

        // A tap on the checkbox only opens a dialog. Only the positive button sets
        // twelfthAlertEnabled to false, and cancel leaves it unchanged.
        binding.checkbox.setOnClickListener {
            showConfirmationDialog(
                false,
                title = getString(R.string.alert_preferences_deactivate_title),
                message = getString(R.string.alert_preferences_deactivate_message),
                positiveText = getString(R.string.alert_preferences_deactivate_confirm),
                positiveAction = { d, _ ->
                    viewModel.twelfthAlertEnabled.value = false
                },
                negativeText = getString(R.string.cancel),
                negativeAction = { d, _ -> },
                null,
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each change re-runs onCreateMenu through invalidateOptionsMenu. For example, a value of
        // true inflates toolbar_edit, and a later false leaves the menu without it.
        viewModel.loadingView.observe(viewLifecycleOwner) {
            hasChanges = it
            requireActivity().invalidateOptionsMenu()
        }

        // Each LoadableData state shows exactly one of rootLayout, progressBar and the error
        // panel. Any other state changes nothing.
        viewModel.publicState.observe(viewLifecycleOwner) {
            when {
                it is LoadableData.Success -> {
                    binding.rootLayout.isVisible = true
                    binding.progressBar.isVisible = false
                    binding.errorLayout.root.isVisible = false
                }

                it is LoadableData.Loading -> {
                    binding.rootLayout.isVisible = false
                    binding.progressBar.isVisible = true
                    binding.errorLayout.root.isVisible = false
                }

                it is LoadableData.Failure -> {
                    binding.rootLayout.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.errorLayout.root.isVisible = true
                    // A NetworkException shows the second element of the error pair, and any other
                    // cause shows the generic error title.
                    binding.errorLayout.messageView.text = when (val error = it.cause) {
                        is NetworkException -> ErrorMessages.getNetworkErrorPair(error, requireContext()).second
                        else -> getString(R.string.alert_preferences_error_title)
                    }
                }
            }
        }

        // One-off errors appear as dialogs, separate from the load failure panel driven by
        // publicState.
        viewModel.errorsView.observe(viewLifecycleOwner) { error ->
            when (error) {
                is NetworkException -> showNetworkErrorDialog(error)
                else -> showMessageDialog(getString(R.string.alert_preferences_error_title), null)
            }
        }

        // On confirm, clearing loadingView removes the edit menu through the observer above. The
        // last successfully loaded preferences are then applied again, and nothing is applied if
        // publicState is not Success.
        viewModel.discardConfirmations.collectWhenStarted(viewLifecycleOwner) {
            showConfirmationDialog(
                false,
                title = getString(R.string.alert_preferences_discard_title),
                message = getString(R.string.alert_preferences_discard_message),
                positiveText = getString(R.string.alert_preferences_discard_description),
                positiveAction = { dialog, _ ->
                    dialog.cancel()
                    viewModel.loadingView.value = false
                    (viewModel.publicState.value as? LoadableData.Success<AlertPreferencesVO>)?.value?.let {
                        viewModel.applySettings(it)
                    }
                },
                negativeText = getString(R.string.cancel),
                negativeAction = { dialog, _ ->
                    dialog.cancel()
                },
                null,
            )
        }

        // Only Event.Saved produces a dialog. Every other event is ignored.
        viewModel.saveEventsLiveData
            .collectIn(viewLifecycleOwner.lifecycleScope) { event ->
                when (event) {
                    AlertPreferencesVM.Event.Saved -> showMessageDialog(getString(R.string.alert_preferences_saved_description), null)
                    else -> {}
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the provider is removed when the
        // fragment is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (hasChanges) {
                    menuInflater.inflate(R.menu.toolbar_edit, menu)
                }
            }

            // Runs on every invalidation. The old observer is removed first so observers do not
            // pile up on stale menus. The view check is needed because viewLifecycleOwner throws
            // when there is no view.
            override fun onPrepareMenu(menu: Menu) {
                enabledObserver?.let { viewModel.cancelEnabledView.removeObserver(it) }
                if (view != null && menu.findItem(R.id.toolbar_edit_action_cancel) != null) {
                    MenuEnabledObserver(menu).also {
                        viewModel.cancelEnabledView.observe(viewLifecycleOwner, it)
                        enabledObserver = it
                    }
                }
            }

            // Returning true marks the cancel item as handled here, and false lets other providers
            // handle the item.
            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.toolbar_edit_action_cancel -> {
                    // Unchecks every alert option
                    viewModel.firstAlertEnabled.value = false
                    viewModel.secondAlertEnabled.value = false
                    viewModel.thirdAlertEnabled.value = false
                    viewModel.fourthAlertEnabled.value = false
                    viewModel.fifthAlertEnabled.value = false
                    viewModel.sixthAlertEnabled.value = false
                    viewModel.seventhAlertEnabled.value = false
                    viewModel.eighthAlertEnabled.value = false
                    viewModel.ninthAlertEnabled.value = false
                    viewModel.tenthAlertEnabled.value = false
                    viewModel.eleventhAlertEnabled.value = false
                    viewModel.twelfthAlertEnabled.value = false
                    true
                }

                else -> false
            }
        }, this)
    }

    /**
     * Detaches the last observer attached in onPrepareMenu and drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        enabledObserver?.let { viewModel.cancelEnabledView.removeObserver(it) }
        enabledObserver = null
    }
}
