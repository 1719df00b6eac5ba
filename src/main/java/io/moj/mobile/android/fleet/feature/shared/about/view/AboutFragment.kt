/*
 * Shows the about screen with a toolbar, version text and three clickable areas, and reports
 * errors emitted by the view model. The ProfileBootstrapOptions stored in the fragment arguments
 * decides two things: how the view model is built, and whether the navigation icon follows a badge
 * flow. The binding is created in onCreateView, so the setup in onViewCreated and the title and
 * toolbar getters all depend on it having run first. Both observers are bound to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package io.moj.mobile.android.fleet.feature.shared.about.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.showMessageDialog
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.shared.home.MenuFragmentInterface
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentAboutBinding
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ye.LiveDataObserverAdapter
import ye.VehicleAvailableViewModel

class AboutFragment : BaseFragment(), MenuFragmentInterface {

    private lateinit var binding: FragmentAboutBinding
    /**
     * Resolved lazily on first access. The arguments must hold bootstrap options under
     * EXTRA_BOOTSTRAP_OPTIONS, or the non-null assertion throws.
     */
    internal val viewModel: VehicleAvailableViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<ProfileBootstrapOptions>(EXTRA_BOOTSTRAP_OPTIONS)!!)
    }

    /**
     * Scoped to the host activity, so its badge state is shared with other fragments in that
     * activity.
     */
    private val badgesViewModel: BadgesVM by sharedViewModel()

    override fun getTitle(): String = getString(R.string.nav_about_legal_privacy)
    override fun getTitleView(): TextView = binding.titleText
    override fun getToolbar(): Toolbar = binding.toolbar

    companion object {
        /**
         * Argument key for the profile bootstrap options
         */
        private const val EXTRA_BOOTSTRAP_OPTIONS = "extra_bootstrap_options"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbarTitleAndIcon(getBaseActivity(), viewLifecycleOwner)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_left_side_menu, null)

        binding.toolbar.navigationIcon = drawable

        // Each area gets its own listener instance, and the instances differ only by the integer
        // passed with the fragment.
        binding.headerLayout.setOnClickListener(
            AboutClickListener(
                this,
                0,
            ),
        )
        binding.contentLayout.setOnClickListener(
            AboutClickListener(
                this,
                1,
            ),
        )
        binding.rootLayout.setOnClickListener(
            AboutClickListener(
                this,
                2,
            ),
        )

        binding.versionText.text = "2.2.1.1 "

        viewModel.throwable.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter { throwable ->
                throwable as Throwable
                // Network failures open the shared network error dialog. Any other throwable shows
                // a short snackbar, and nothing is shown if it has no localized message.
                if (throwable is NetworkException) {
                    showNetworkErrorDialog(this@AboutFragment, throwable)
                } else {
                    throwable.localizedMessage?.let {
                        Snackbar.make(
                            requireView(),
                            it,
                            Snackbar.LENGTH_SHORT,
                        ).apply {
                            this.view.setBackgroundResource(R.color.colorSnackBar)
                        }.show()
                    }
                }
            },
        )

        // Each emitted value is cast to String and shown in a message dialog with an OK button
        // whose click handler is empty.
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter { errorMessage ->
                showMessageDialog(
                    true,
                    null,
                    errorMessage as String,
                    getString(R.string.lbl_ok),
                    { _, _ -> },
                )
            },
        )
    }

    /**
     * Only admin bootstrap options follow the activity-shared total-badge flow. Any other options,
     * or missing ones, give a flow of a single false.
     */
    override fun getNavigationIconState(): Flow<Boolean> =
        when (requireArguments().getParcelable<ProfileBootstrapOptions>(EXTRA_BOOTSTRAP_OPTIONS)) {
            is ProfileBootstrapOptions.Admin -> badgesViewModel.hasTotalBadge
            else -> flowOf(false)
        }
}
