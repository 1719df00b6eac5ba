/*
 * Shows the fleet's clips in a two-column grid with pull-to-refresh, a fleet selector, a filters
 * action and a one-time coach mark. The view model's loading, items and selected event types flows
 * drive the refresh spinner, the adapter diff and the options menu. Tapping a clip may first ask
 * for confirmation, then requests its transfer when needed and navigates through the shared
 * ClipNavigationViewModel. For the coach mark, ClipAdapter hands an anchor view to
 * enableDalmedexWith, which registers the mark once and asks the view model to show it. Each
 * emission of the view model's events then starts the manager's flow.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import ui.delegate2.RetryItemDelegate
import ui.delegate2.TwoLineItemDelegate
import ui.delegate2.EmptyItemDelegate
import grid.SpanSizeConfig
import app.decoration.GridSpacingItemDecoration
import dalmedex.overlay.ArrowCoachMark
import app.calverel.clips.ClipDiffCallback
import clipsui.FiltersMenuProvider
import app.garsaro.ClipNavigationViewModel
import app.melvatia.ClipAdapter
import app.helpers.ContextUtils
import app.util3.simpleClassName
import adminhome.AdminHomeFleetsControllerFactory
import logging.AppLogger
import ui.delegate.DelegateAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.base.view.shared.home.MenuFragmentInterface
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.databinding.FragmentClipsHomeBinding
import io.moj.mobile.android.fleet.feature.calverel.service.clipTransfer.ClipTransferManager
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import io.moj.motion.libraries.dalmedex.DalmedexFlowManager
import io.moj.motion.libraries.dalmedex.ImageToCoachMarkPosition
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClipsHomeFragment :
    BaseVMFragment<ClipsHomeFragmentVM, FragmentClipsHomeBinding>(R.layout.fragment_clips_home),
    MenuFragmentInterface {

    override fun getTitle(): String =
        getString(R.string.calverel)

    override fun bindViewModel(viewModel: ClipsHomeFragmentVM, viewBinding: FragmentClipsHomeBinding) {
        super.bindViewModel(viewModel, viewBinding)
        viewModel.loading.collectWhenStarted(viewLifecycleOwner) {
            viewBinding.refreshLayout.isRefreshing = it
        }
        viewModel.items.collectWhenStarted(viewLifecycleOwner) { clips ->
            adapter.run {
                // The diff callback gets a copy of the adapter's current items as the old list and
                // the incoming clips as the new list.
                updateItems(clips, ClipDiffCallback(ArrayList(items), clips))
            }
        }
        viewModel.selectedEventTypes.collectWhenStarted(viewLifecycleOwner) {
            // Invalidating the menu makes FiltersMenuProvider re-read visibleAction, so the
            // filters action follows the current selection.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.events.observe(viewLifecycleOwner) {
            // The manager is null until onViewCreated creates it, so an event that arrives earlier
            // starts nothing.
            dalmedexManager?.startFlow(viewLifecycleOwner)
        }
    }

    /**
     * transit and nextAnim are ignored: every enter slides in from the right and every exit slides
     * out to the right.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        return if (enter) {
            AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the RecyclerView's reference to the adapter once the view is gone; the
        // fragment field keeps it until onViewCreated builds a new one.
        binding.clipsList.adapter = null
        // The coach mark's overlay sits on the activity's window: it leaves with the list, or it would
        // cover the next screen with a tap handler whose view lifecycle has ended.
        dalmedexManager?.dismiss()
    }

    override fun getTitleView(): TextView =
        binding.toolbar.titleText
    override fun getToolbar(): Toolbar =
        binding.toolbar.toolbar

    private val badgesViewModel: BadgesVM by sharedViewModel()
    override fun getNavigationIconState(): Flow<Boolean> =
        badgesViewModel.hasTotalBadge

    private val picasso: Picasso by inject()
    private val fleetController: AdminHomeFleetsControllerFactory by inject()
    private val clipTransferViewModel: ClipNavigationViewModel by sharedViewModel()

    companion object {
        const val DEFAULT_INT = 0
    }

    var dalmedexManager: DalmedexFlowManager? = null
    /**
     * Guards enableDalmedexWith so only the first anchor view gets a coach mark. It is never reset
     * here, so after the view is recreated no new mark is added.
     */
    var dalmedexShown = false

    lateinit var adapter: DelegateAdapter

    var gridLayoutManager: DefaultGridLayoutManager? = null

    /**
     * Lazy, so every view creation adds the same listener instance to the new list.
     */
    val recyclerViewOnScrollListener: ClipsHomeScrollListener by lazy { ClipsHomeScrollListener(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbarTitleAndIcon(getBaseActivity(), viewLifecycleOwner)

        // The selector is bound to the toolbar action button, whose text openClip later sends as
        // the fleet name.
        fleetController.create(this) { requireActivity() }.run {
            bindFleetSelector(binding.toolbar.actionButton)
        }

        binding.refreshLayout.run {
            ContextUtils.setRefreshColors(this, requireContext())
            setOnRefreshListener { handleRefresh() }
        }

        // The lambda given to the manager records the clips coach-mark key as shown through the
        // view model.
        dalmedexManager = DalmedexFlowManager(requireContext()) {
            viewModel.markDalmeDexAsShown(AppPreferences.COACH_MARKS_CLIPS_SHOWN)
        }

        // The delegates cover clip cards, the empty state, two-line rows using item_gone, and a
        // retry row that runs the same refresh as the pull gesture.
        adapter = DelegateAdapter(requireContext()).apply {
            addDelegate(ClipAdapter(requireContext(), picasso, ::onClipItemClicked, ::enableDalmedexWith))
            addDelegate(EmptyItemDelegate(requireContext()))
            addDelegate(TwoLineItemDelegate(requireContext(), R.layout.item_gone))
            addDelegate(RetryItemDelegate(requireContext()) { handleRefresh() })
        }

        // The span lookup gets the adapter, a span count of 2 that matches the spacing decoration,
        // and the error, two-line text and empty layouts.
        val layoutManager = DefaultGridLayoutManager(
                context = requireContext(),
                spanSizeLookup = SpanSizeConfig(
                        adapter,
                        2,
                        intArrayOf(R.layout.item_detailed_error, R.layout.two_line_item_text_list_layout, R.layout.item_empty)
                )
        )
        gridLayoutManager = layoutManager
        binding.clipsList.run {
            this.layoutManager = layoutManager
            adapter = this@ClipsHomeFragment.adapter
            addItemDecoration(
                    GridSpacingItemDecoration(
                            spanCount = 2,
                            spacing = resources.getDimensionPixelSize(R.dimen.item_offset),
                            includeEdge = false
                    )
            )
            addOnScrollListener(recyclerViewOnScrollListener)
        }
        // The filters action shows as active while at least one event type is selected, and the
        // provider is removed with the view lifecycle.
        requireActivity().addMenuProvider(
                FiltersMenuProvider(
                        visibleAction = { viewModel.selectedEventTypes.value.isNotEmpty() },
                        action = ::showFilters
                ),
                viewLifecycleOwner
        )
    }

    private fun onClipItemClicked(item: ClipItemModel) {
        // A missing entry in the transfer-state map counts as not in progress. For example, a
        // NotStarted clip with no entry shows the dialog, but the same clip marked InProgress
        // opens directly.
        val shouldShowAlert = item.state == ClipItemModel.State.NotStarted &&
            viewModel.clipTransferManager.states.value[item.id] != ClipTransferManager.TransferState.InProgress
        if (shouldShowAlert) {
            showConfirmationDialog(
                true,
                getString(R.string.download_video_dialog_title),
                getString(R.string.download_video_dialog_message),
                getString(R.string.download_video_dialog_positive),
                { dialog, _ ->
                    dialog.cancel()
                    // The positive button closes the dialog before opening the clip. The negative
                    // button only closes it.
                    openClip(item)
                },
                getString(R.string.download_video_dialog_negative),
                { dialog, _ -> dialog.cancel() },
                null,
            )
        } else {
            openClip(item)
        }
    }

    private fun enableDalmedexWith(view: View) {
        // Both the once-only flag and an existing manager are required, so a call before
        // onViewCreated or a second call adds nothing.
        if (!dalmedexShown && dalmedexManager != null) {
            ArrowCoachMark.Builder(
                    context = requireContext(),
                    arrowPosition = ImageToCoachMarkPosition.CLOCK_3_TAIL_BOTTOM
            )
                    .anchorView(view)
                    .text(getString(R.string.dalmedex_download_video))
                    .textRatio(0.15f)
                    .build()
                    .run {
                        dalmedexManager?.addCoachMark(this, 2)
                    }
            dalmedexShown = true
            // The key passed here lets the view model decide whether to emit the event that makes
            // the events observer start the flow.
            viewModel.showDalmeDexIfNeeded(AppPreferences.COACH_MARKS_CLIPS_SHOWN)
        }
    }

    // Requests the transfer of a clip that is not uploaded yet, then opens the clip details.
    private fun openClip(item: ClipItemModel) {
        val clipId = item.id
        // A transfer is requested for every state other than Uploaded, unless one is already in
        // progress for this id. Navigation below happens either way.
        if (item.state != ClipItemModel.State.Uploaded &&
            viewModel.clipTransferManager.states.value[clipId] != ClipTransferManager.TransferState.InProgress
        ) {
            // Without a current fleet id, no transfer is requested, only a warning is logged, and
            // the clip details still open.
            val fleetId = viewModel.currentFleetId.value
            if (fleetId != null) {
                viewModel.clipTransferManager.requestClipTransfer(fleetId, clipId)
            } else {
                AppLogger.warn(viewModel.simpleClassName, "No fleet id stored while requesting clip's transferring", null)
            }
        }
        clipTransferViewModel.navigateToClipDetails(
            clipId = clipId,
            fleetName = binding.toolbar.actionButton.text.toString(),
            vehicleName = item.vehicleName
        )
    }

    private fun handleRefresh() {
        // The load params are destructured into fleet id and event types. When they are null,
        // nothing is reloaded.
        viewModel.currentLoadParams.value?.let { (fleetId, eventTypes) -> viewModel.reload(fleetId, eventTypes) }
    }

    /**
     * The bottom sheet is shown through the child fragment manager under a fixed tag.
     */
    private fun showFilters() = ClipsHomeFiltersBottomSheetDialog().show(childFragmentManager, "tag_filters_dialog")
}
