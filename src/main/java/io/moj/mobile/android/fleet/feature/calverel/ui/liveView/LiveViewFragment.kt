/*
 * Shows a live camera stream player above a two-column grid of clips for one fleet. The view
 * model's flows drive the clip list, options menu, stream URLs and overlay visibility. The player
 * controller reports release, errors and loading back to the view model through its callbacks.
 * Tapping a clip may first ask for confirmation, then requests a transfer if needed and navigates
 * to clip details through the shared navigation view model. The controller is created on first
 * access, which onCreate triggers, and is attached to the player view once the binding exists.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.liveView

import ui.delegate.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import app.melvatia.ClipAdapter
import com.squareup.picasso.Picasso
import app.decoration.GridSpacingItemDecoration
import ui.delegate2.ResourceItemDelegate
import ui.delegate2.RetryItemDelegate
import app.calverel.clips.ClipDiffCallback
import grid.SpanSizeConfig
import io.moj.mobile.android.fleet.base.util.binding.bindVisible as bindSkipInvisible
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.databinding.FragmentLiveViewBinding
import io.moj.mobile.android.fleet.feature.calverel.ui.adapter.model.ClipItemModel
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import kotlinx.coroutines.flow.map
import app.garsaro.ClipNavigationViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import player.VideoPlayerController
import videoplayer.VideoPlayerControllerFactory

class LiveViewFragment : BaseVMFragment<LiveViewFragmentVM, FragmentLiveViewBinding>(R.layout.fragment_live_view) {

    private val picasso: Picasso by inject()
    private val pipViewModel: ClipNavigationViewModel by sharedViewModel()

    /**
     * The view model is built with the parcelable read from the fragment arguments, so creating it
     * reads the lazy params.
     */
    override fun getParametersDefinition(): ParametersDefinition = {
        parametersOf(liveViewParams)
    }

    private val liveViewParams by lazy {
        // requireArguments throws when the fragment has no arguments. getParcelable gives null
        // when the key is absent, and that null is passed on.
        requireArguments().getParcelable<LiveViewParams>("extra_fleet_params")
    }

    /**
     * When the player is released, the live view is reset and the clips are refreshed. The
     * full-screen callback navigates to the PiP full-screen destination with the params it
     * receives.
     */
    private val liveViewPlayerController: VideoPlayerController by lazy {
        get<VideoPlayerControllerFactory>().create(
            onPlayerRelease = viewModel::resetLiveViewAndRefreshClips,
            onPlayerError = viewModel::onPlayerError,
            onPlayerLoading = viewModel::onInitialStreamLoading,
            playerCallbacks = VideoPlayerControllerFactory.VideoPlayerConfig.VideoPlayerCallbacks { fullScreenParams ->
                pipViewModel.navigate(pipViewModel.toPiPFullScreen(fullScreenParams))
            },
            isClipPlayback = false
        )
    }

    /**
     * Assigned in onViewCreated. The items collector in bindViewModel reads it, so collection must
     * not deliver items before onViewCreated has run.
     */
    private lateinit var adapter: DelegateAdapter

    override fun bindViewModel(vm: LiveViewFragmentVM, binding: FragmentLiveViewBinding) {
        super.bindViewModel(vm, binding)

        // The current items are copied into a new list, so the diff callback keeps the old
        // contents while the adapter takes the new ones.
        vm.items.collectWhenStarted(viewLifecycleOwner) { newItems ->
            adapter.updateItems(newItems, ClipDiffCallback(ArrayList(adapter.items), newItems))
        }

        // The filter value itself is ignored; any change only forces the activity to rebuild its
        // options menu.
        vm.eventTypeFilter.collectWhenStarted(viewLifecycleOwner) { _ ->
            requireActivity().invalidateOptionsMenu()
        }

        // Null sessions are skipped; a non-null pair supplies the two URLs in order.
        vm.streamSession.collectWhenStarted(viewLifecycleOwner) { preferredFleetStream ->
            preferredFleetStream?.let { liveViewPlayerController.setStreamUrls(it.first, it.second) }
        }

        // While the initial stream loads, the overlay shows and the controls and status label
        // hide; when loading ends they swap.
        binding.playerLayout.overlayGroup.bindSkipInvisible(viewLifecycleOwner, vm.initialStreamLoading)
        binding.playerLayout.controlsGroup.bindSkipInvisible(viewLifecycleOwner, vm.initialStreamLoading.map { !it })
        binding.playerLayout.playButton.bindSkipInvisible(viewLifecycleOwner, vm.isConnectingVisible)
        binding.playerLayout.statusLabel.bindSkipInvisible(viewLifecycleOwner, vm.initialStreamLoading.map { !it })

        // The animation is set and restarted on each true emission. A false emission does nothing
        // here, because the overlay binding hides it instead.
        vm.initialStreamLoading.collectWhenStarted(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.playerLayout.loadingAnimation.setAnimation("loading_anim.json")
                binding.playerLayout.loadingAnimation.playAnimation()
            }
        }
    }

    /**
     * Before navigating away, the live view state is reset and the player is released.
     */
    override fun onNavigationCommand() {
        viewModel.resetLiveView()
        liveViewPlayerController.release()
    }

    /**
     * The live view is reset first, so leaving for clip details stops the live session. A null
     * fleet name becomes an empty string.
     */
    private fun playClip(clipItem: ClipItemModel) {
        viewModel.resetLiveView()
        if (viewModel.shouldRequestClipTransfer(clipItem)) {
            viewModel.clipTransferManager.requestClipTransfer(viewModel.liveViewParams.fleetId, clipItem.id)
        }
        pipViewModel.navigateToClipDetails(
            clipId = clipItem.id,
            fleetName = viewModel.liveViewParams.fleetName ?: "",
            vehicleName = clipItem.vehicleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the saved state and this fragment to the controller before any view exists.
        liveViewPlayerController.onCreate(savedInstanceState, this, true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clipDelegate = ClipAdapter(requireContext(), picasso, ::onClipItemClicked)
        // Each delegate is given a back-reference to the adapter it is added to.
        adapter = DelegateAdapter(requireContext()).apply {
            delegates.add(clipDelegate.also {
                it.adapter = this
            })
            delegates.add(ResourceItemDelegate(requireContext(), R.string.clips_label, R.string.no_clips, R.layout.view_list_no_clips).also {
                it.adapter = this
            })
            delegates.add(RetryItemDelegate(requireContext()) { }.also {
                it.adapter = this
            })
        }

        binding.cameraList.apply {
            // The grid uses 2 spans, matching the spacing decoration. The span lookup is also
            // given the adapter and the error, no-clips and empty layouts.
            layoutManager = DefaultGridLayoutManager(
                requireContext(),
                spanSizeLookup = SpanSizeConfig(this@LiveViewFragment.adapter, 2, intArrayOf(R.layout.item_detailed_error, R.layout.view_list_no_clips, R.layout.item_empty))
            )
            adapter = this@LiveViewFragment.adapter
            addItemDecoration(
                GridSpacingItemDecoration(2, resources.getDimensionPixelSize(R.dimen.big_margin), true))
            // The list sits inside the scroll view, so nested scrolling is turned off to let the
            // outer view scroll it.
            isNestedScrollingEnabled = false
        }

        liveViewPlayerController.attachView(binding.playerLayout.playerView)
        binding.playerLayout.playButton.setOnClickListener { viewModel.startLive() }
        // Only the vertical offset is forwarded to the controller.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            liveViewPlayerController.onScrollChanged(scrollY)
        })
    }

    /**
     * Clips that need a transfer get a dialog: the positive button dismisses it and plays the
     * clip, while the negative button only dismisses. Other clips play at once. playClip checks
     * the transfer condition again before requesting the transfer.
     */
    private fun onClipItemClicked(clipItem: ClipItemModel) {
        if (viewModel.shouldRequestClipTransfer(clipItem)) {
            showConfirmationDialog(
                cancelable = true,
                title = getString(R.string.download_dialog_title),
                message = getString(R.string.download_dialog_message),
                positiveText = getString(R.string.download_dialog_positive_button),
                positiveAction = { dialog, _ ->
                    dialog.cancel()
                    playClip(clipItem)
                },
                negativeText = getString(R.string.cancel),
                negativeAction = { dialog, _ ->
                    dialog.cancel()
                }
            )
        } else {
            playClip(clipItem)
        }
    }

    companion object

}
