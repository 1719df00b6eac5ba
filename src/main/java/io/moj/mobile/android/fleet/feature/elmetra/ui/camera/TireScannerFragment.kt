/*
 * Runs a full-screen, landscape camera screen for scanning a tire and reports the scan outcome
 * back through the view model and a navigation result. onCreate records the activity's orientation
 * and forces landscape, and onViewCreated wires the click listeners, collects the view model's
 * flows and asks for the camera permission. When the permission is granted, a CameraX provider is
 * fetched asynchronously and an ImageCapture use case is bound to the view lifecycle; its result
 * is kept in imageCapture. The window is made edge to edge with hidden bars at the end of
 * onViewCreated; onDestroyView undoes this, and onDestroy restores the recorded orientation.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.DialogDismissListener
import app.listeners2.VisibilityAnimator
import app.navigation.results.setResult
import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showAlertDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.permission.PermissionManager
import io.moj.mobile.android.fleet.feature.permission.PermissionResult
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentTireScannerBinding
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.scanning.ScannerInitialScreen
import elmetra.ui.ElmeTraFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TireScannerFragment : BaseFragment() {

    private val navArgs by navArgs<TireScannerFragmentArgs>()
    /**
     * The three nav arguments are passed to the Koin factory in this order: tire location, fleet
     * id, vehicle id.
     */
    internal val viewModel: TireScannerViewModel by viewModel { parametersOf(navArgs.tireLocation, navArgs.fleetId, navArgs.vehicleId) }

    /**
     * Set only in the AllGranted branch after awaitInstance returns, and cleared in onDestroy.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Stays null until the camera permission is granted and the use case is bound; internal so
     * code outside this class can reach it.
     */
    internal var imageCapture: ImageCapture? = null
    /**
     * The portrait default is replaced in onCreate before anything reads it.
     */
    private var previousOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    private lateinit var binding: FragmentTireScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first create the saved state is null, so the activity's current request is kept.
        // After a recreation the saved value is read instead; otherwise the landscape value set on
        // the next line would be captured and later restored as if it were the original.
        previousOrientation = savedInstanceState?.getInt(STATE_PREVIOUS_ORIENTATION, -1) ?: requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTireScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Restored before super.onDestroy so the activity leaves landscape as soon as this screen
        // goes away.
        requireActivity().requestedOrientation = previousOrientation
        super.onDestroy()
        cameraProvider = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(requireActivity().window) {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            // Reverses the edge-to-edge setup and hidden bars applied at the end of onViewCreated,
            // so the next screen gets normal insets.
            WindowInsetsControllerCompat(this, requireView()).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the fragment is recreated.
        outState.putInt(STATE_PREVIOUS_ORIENTATION, previousOrientation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays postponed until the permission result arrives: the denied and
        // rationale branches start it at once, the granted branch once the camera is bound.
        postponeEnterTransition()
        // binding was assigned in onCreateView, which runs before this method.
        with(binding) {
            contentFrame.setOnClickListener(
                TireScannerClickListener(this@TireScannerFragment, 0)
            )
            switchCameraButton.setOnClickListener(
                TireScannerClickListener(this@TireScannerFragment, 1)
            )
            closeButton.setOnClickListener(
                TireScannerClickListener(this@TireScannerFragment, 2)
            )
            composeView.setContent {
                MaterialTheme {
                    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                        ScannerInitialScreen()
                    }
                }
            }
            // the progress view starts hidden
            composeView.visibility = View.GONE
        }

        // collect scan status
        viewModel.scanState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // Idle shows the initial compose screen and hides the camera controls; every other
            // state does the reverse. For Loading, composeView is hidden, controlsLayout is shown,
            // and the overlay is shown by the branch below.
            val isInitialState = it is Outcome.Idle
            VisibilityAnimator.animate(view = binding.composeView, visible = isInitialState)
            VisibilityAnimator.animate(view = binding.controlsLayout, visible = !isInitialState)

            when (it) {
                Outcome.Loading -> {
                    VisibilityAnimator.animate(
                        view = binding.overlayGroup,
                        visible = true
                    )
                }
                Outcome.Idle -> {
                    VisibilityAnimator.animate(
                        view = binding.overlayGroup,
                        visible = false
                    )
                }
                is Outcome.Success -> {
                    // The scanned result is stored under this key for the screen that reads
                    // navigation results; this branch does not touch the overlay.
                    setResult("SCANNED_TIRE_POSITION", it.result)
                }
                is Outcome.Error -> {
                    VisibilityAnimator.animate(
                        view = binding.overlayGroup,
                        visible = false
                    )
                    // When the error has no message, the generic OCR failure text is shown.
                    // Confirming calls setReadyToCapture before the dialog is dismissed.
                    showAlertDialog(
                        cancelable = true,
                        title = getString(R.string.ocr_failed_title),
                        message = it.message ?: getString(R.string.ocr_failed_message),
                        positiveText = getString(R.string.ocr_failed_confirm),
                        positiveAction = {dialog, _ ->
                            viewModel.setReadyToCapture()
                            dialog.dismiss()
                        },
                        onCancel = null,
                    ).setOnDismissListener(DialogDismissListener(this, 1))
                }
            }
        }

        viewModel.permissionUiState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // PermissionNone is ignored. Only the error state navigates away, passing along this
            // screen's title, fleet, vehicle and tire location.
            if (it != TireScannerViewModel.PermissionUiState.PermissionNone) {
                if (it is TireScannerViewModel.PermissionUiState.PermissionErrorState) {
                    findNavController().navigate(
                        ElmeTraFragmentArgs(
                            navArgs.title,
                            navArgs.fleetId,
                            navArgs.vehicleId,
                            navArgs.tireLocation,
                            0,
                        )
                    )
                }
            }
        }

        // A null value is ignored, so nothing happens until a real permission result is emitted.
        viewModel.permissionResult.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { value ->
            when (value) {
                is PermissionResult.Denied,
                is PermissionResult.PermanentlyDenied,
                is PermissionResult.ShowRationale -> {
                    // start preview immediately
                    startPostponedEnterTransition()
                }
                is PermissionResult.AllGranted -> {
                    // wait for the camera to be ready
                    val context = requireContext()
                    // The provider arrives asynchronously; this coroutine runs on the main thread,
                    // so cameraProvider is only written there.
                    viewLifecycleOwner.lifecycleScope.launch {
                        run {
                            // Suspends until the process-wide provider is ready, without blocking
                            // the main thread.
                            val foundCameraProvider = ProcessCameraProvider.awaitInstance(context)
                            cameraProvider = foundCameraProvider
                            // The capture use case is bound to this screen's lifecycle, so the
                            // capture button has a camera to take the picture with.
                            imageCapture = ImageCapture.Builder().build().also {
                                // Only the capture use case is bound, on the default back camera.
                                // Because it is tied to viewLifecycleOwner, CameraX stops the
                                // camera when the view is destroyed.
                                foundCameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, it)
                            }
                            // The transition starts only after binding, so the screen appears with
                            // the camera already attached.
                            startPostponedEnterTransition()
                        }
                    }
                }
                null -> {}
            }

        }

        viewModel.homeNavigation.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // Each emission of homeNavigation navigates to home.
            findNavController().navigate(R.id.tire_check_nav_to_home)
        }

        // The first time the camera is allowed, the scanning tutorial is shown over the scanner.
        viewModel.tutorialEvents.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            findNavController().navigate(R.id.tire_scanner_tutorial_dest)
        }

        // initial permission request
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Asks for CAMERA through the child fragment manager and suspends until a result comes
            // back; that result is then handed to the view model.
            PermissionManager.requestPermissions(
                fManager = childFragmentManager,
                immediate = true,
                Manifest.permission.CAMERA
            ).also { result ->
                viewModel.onPermissionStateChange(result)
            }
        }

        // make our window edge to edge and hide system bars
        with(requireActivity().window) {
            // With decor fitting off, the content draws behind the system bar areas.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowInsetsControllerCompat(this, requireView()).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // Swiping from an edge shows the hidden bars only briefly; they hide again on
                // their own.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Holds only the bundle key shared by onSaveInstanceState and onCreate.
     */
    companion object {
        // bundle key of the previous orientation
        private const val STATE_PREVIOUS_ORIENTATION = "state_previous_orientation"
    }
}
