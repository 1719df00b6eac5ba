/*
 * Drives an admin map dashboard: a Google map of clustered vehicle markers, a trip polyline for
 * the selected vehicle, and bottom sheets whose heights set the map's bottom padding.
 * onViewCreated asks for the map asynchronously and wires navigation and review events. onMapReady
 * builds the camera animator, camera controller and feature manager. onMapLoaded then subscribes
 * to the view model's markers, zoom targets, polyline and camera state. Every camera change goes
 * through dashboardVM.filterState: setCameraMode only writes it, and the collector started in
 * onMapLoaded applies it. Sheet states are kept as (state, height) pairs, and each change
 * re-derives the padding.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import app.navigation.NavAction
import admin.dashboard.ui.AdminDashboardClickListener
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.color.MaterialColors
import logging.AppLogger
import app.fragment.sheet.SheetStateListener
import app.map.feature.CameraAnimator
import app.map.feature.MapFeature
import app.map.feature.MapFeatureManager
import app.camera.CameraMode
import app.camera.CameraModeController
import app.util3.simpleClassName
import app.fleet.marker.MapUtils
import app.fleet.marker.MarkerBitmapFactory
import app.fleet.marker.MarkerIcons
import app.garsaro.ClipNavigationViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.data.map.ZPosition
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.AutoClearedValue
import io.moj.mobile.android.fleet.base.util.extension.collectIn
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.databinding.FragmentAdminDashboardBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.base.BaseFleetedMenuFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.notifications.NotificationFragment
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import io.moj.mobile.android.fleet.library.appReview.ui.displayAppReviewPrompt
import tracking.trackEvent
import io.moj.mobile.android.fleet.library.mapManager.MapPositionDataSource
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker
import io.moj.mobile.android.fleet.view.widget.LockableBottomSheetBehavior
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the map and cluster listener interfaces so the fragment itself can be registered with
 * the map and the feature manager in onMapReady.
 */
class AdminDashboardFragment : BaseFleetedMenuFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMapClickListener,
    ClusterManager.OnClusterClickListener<MapFeature>,
    ClusterManager.OnClusterItemClickListener<MapFeature>,
    SheetStateListener {

    private lateinit var binding: FragmentAdminDashboardBinding
    /**
     * Resolves the grandparent fragment on first use, so it must not be read before the fragment
     * is attached inside that hierarchy.
     */
    private val hostFragment by lazy { requireParentFragment().requireParentFragment() }
    /**
     * Taken from the host fragment's view model scope, so it is the same instance the host uses,
     * not one owned by this fragment.
     */
    private val homeViewModel by lazy { hostFragment.viewModel<AdminHomeViewModel>().value }
    /**
     * Scoped to this fragment and built with homeViewModel as a parameter, so creating it also
     * triggers the lazy lookup of the host fragment.
     */
    internal val dashboardVM: AdminDashboardVM by viewModel(
        ownerProducer = { this@AdminDashboardFragment },
        parameters = { parametersOf(homeViewModel) },
    )
    private val navigationVM: ClipNavigationViewModel by sharedViewModel()
    private val badgesVM: BadgesVM by sharedViewModel()

    private val picasso by inject<Picasso>()
    /**
     * Assigned in onMapReady, so reading it before the map is ready is invalid; the lambda given
     * to the delegate calls release on the held manager and tolerates null.
     */
    private var mapFeatureManager: MapFeatureManager by AutoClearedValue<MapFeatureManager>(this) { it?.release() }

    private lateinit var mapPositionDataSource: MapPositionDataSource

    /**
     * Null until onMapReady and again after onDestroy, which is why callers use safe calls.
     */
    private var cameraAnimator: CameraAnimator? = null
    /**
     * Makes the zero-duration default fit run only on the first map load of this fragment
     * instance, not on every later load.
     */
    private var hasSetInitialMode: Boolean = false
    /**
     * Checked with isInitialized in adjustPadding and onPause because those can run before
     * onMapReady assigns it.
     */
    internal lateinit var googleMap: GoogleMap
    private var cameraModeHandler: CameraModeController? = null

    /**
     * The only trip line drawn; each new polyline state removes it before drawing or clearing.
     */
    private var polyline: Polyline? = null
    private lateinit var notificationBottomSheetBehavior: LockableBottomSheetBehavior<FrameLayout>

    /**
     * Pixel padding passed to the camera controller when fitting bounds.
     */
    private val mapCameraBoundsPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.map_camera_padding)
    }
    /**
     * Short animation time in milliseconds, reused for every animated camera mode and for
     * re-running an active command.
     */
    internal val mapCameraAnimTime by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    /**
     * Pairs of (sheet state, height in px) for the overlay and for bottom_container; only expanded
     * states carry a non-zero height.
     */
    private var sheetPair: Pair<Int, Int> = Pair(STATE_COLLAPSED, 0)
    private var notificationPair: Pair<Int, Int> = Pair(STATE_COLLAPSED, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminDashboardBinding.inflate(inflater, container, false)
        binding.viewModel = dashboardVM
        binding.lifecycleOwner = this
        // Opts in to options menu callbacks for the toolbar handled by the base menu fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the child fragment with this id is not a SupportMapFragment;
        // getMapAsync later calls onMapReady on this fragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Created before the map is ready so that onMapReady can hand it to the camera controller
        // straight away.
        mapPositionDataSource = MapPositionDataSource(
            context = requireContext(),
            lastLocationPreferences = AppPreferences.DASHBOARD_MAP_LAST_POSITION,
            gson = get<Gson>(),
        )

        // The layout must give overlay a LockableBottomSheetBehavior, or this cast throws.
        notificationBottomSheetBehavior =
            BottomSheetBehavior.from(binding.overlay) as LockableBottomSheetBehavior<FrameLayout>
        notificationBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Passes a header offset of zero, so an expanded overlay's recorded height is its
                // full height.
                onSheetStateChanged(bottomSheet, newState, 0)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // To navigates this fragment's controller and Back goes through the activity's back
        // dispatcher; any other action type throws.
        dashboardVM.navigationEvents.observe(viewLifecycleOwner) {
            when (it) {
                is NavAction.To -> findNavController().navigate(it.direction)
                is NavAction.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
                else -> throw IllegalArgumentException("Unknown command")
            }
        }

        // Alert cards open screens of the admin graph, which the home fragment's controller holds.
        dashboardVM.alertsNavigationEvents.collectIn(viewLifecycleOwner.lifecycleScope) {
            if (it is NavAction.To) hostFragment.findNavController().navigate(it.direction)
            // A review request shows the prompt, and each of its three callbacks records its own
            // analytics event.
            if (it == AdminDashboardVM.ReviewEvent.ReviewRequested) {
                AppLogger.d(dashboardVM.simpleClassName(), "DisplayAppReview", null)
                displayAppReviewPrompt(
                    onCancelClickedCB = {
                        dashboardVM.analytic.trackEvent(Event.IN_APP_REVIEW_PROMPT_RATING_TAPPED)
                    },
                    onFeedbackClickedCB = {
                        dashboardVM.analytic.trackEvent(Event.IN_APP_REVIEW_PROMPT_FEEDBACK_TAPPED)
                    },
                    onNeverClickedCB = {
                        dashboardVM.analytic.trackEvent(Event.IN_APP_REVIEW_PROMPT_DISMISSED)
                    },
                )
            }
        }

        // The safe call skips wiring when the layout has no menu button; the drawer is looked up
        // on the activity, and nothing happens if none is found.
        binding.menuBtn?.setOnClickListener {
            requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Runs after the behavior has restored its state, so sheetPair is rebuilt from it. If the map
     * is not ready yet, adjustPadding returns early and onMapReady applies the same pairs later.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        sheetPair = if (notificationBottomSheetBehavior.state == STATE_EXPANDED) {
            STATE_EXPANDED to requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_height)
        } else {
            STATE_COLLAPSED to 0
        }

        adjustPadding(sheetPair, notificationPair, false)

        // Auto-expands a collapsed sheet when cards arrive and collapses it when the list empties;
        // a non-empty list while the sheet is in any other state changes nothing.
        dashboardVM.notificationCards.observe(viewLifecycleOwner) { cards ->
            when {
                cards.isEmpty().not() && notificationBottomSheetBehavior.state == STATE_COLLAPSED -> notificationBottomSheetBehavior.state =
                    STATE_EXPANDED
                cards.isEmpty() -> notificationBottomSheetBehavior.state = STATE_COLLAPSED
            }
        }

        // The child fragment manager restores its fragments after recreation, so this tag check
        // keeps a second NotificationFragment from being added to overlay.
        if (childFragmentManager.fragments.any { it.tag == NOTIFICATION_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG }) {
            return
        }
        childFragmentManager.beginTransaction().apply {
            add(
                R.id.overlay, NotificationFragment(), NOTIFICATION_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG
            )
            commit()
        }
    }

    /**
     * The notification pair takes priority over the bottom sheet pair. For example, notification
     * (EXPANDED, 300) with sheet (EXPANDED, 500) gives padding 300, and both collapsed gives 0.
     * When animating, an active command is stored again with the current animation time; with no
     * active command, the mode in filterState is re-applied.
     */
    private fun adjustPadding(
        sheetPair: Pair<Int, Int>,
        notificationPair: Pair<Int, Int>,
        shouldAnimateCamera: Boolean,
    ) {
        // Without a map there is nothing to pad; onMapReady calls this again once the map exists.
        if (this::googleMap.isInitialized.not()) return
        val (bottomSheetState, bottomSheetHeight) = sheetPair
        val (notificationState, notificationHeight) = notificationPair
        when {
            notificationState == STATE_EXPANDED -> setBottomPadding(notificationHeight)
            bottomSheetState == STATE_EXPANDED -> setBottomPadding(bottomSheetHeight)
            else -> setBottomPadding(0)
        }
        if (shouldAnimateCamera) {
            cameraAnimator?.let { animator ->
                val animTime = mapCameraAnimTime
                val command = animator.activeCommand
                if (command != null) {
                    // repeat the current camera command with the current animation time
                    animator.fallbackCommand = when (command) {
                        is CameraAnimator.CameraCommand.ZoomToPoint -> command.copy(animDurationMS = animTime)
                        is CameraAnimator.CameraCommand.ZoomToBounds -> command.copy(animDurationMS = animTime)
                    }
                } else {
                    // Re-applies the current camera mode so that the view refits to the new
                    // padding, at zoom 16f.
                    val state = dashboardVM.filterState.value
                    cameraModeHandler?.applyCameraMode(
                        animator, state, mapCameraBoundsPadding, 16f
                    )
                }
            }
        }
    }

    /**
     * Only writes state; the filterState collector started in onMapLoaded applies the mode, so
     * calls made before that are applied once collection starts.
     */
    internal fun setCameraMode(mode: CameraMode) {
        dashboardVM.filterState.value = mode
    }

    /**
     * Keeps the recorded notification state and replaces only its height with the sheet height
     * minus baseHeight. For example, height 600 with base 200 stores 400, which is used as padding
     * only while that state is expanded.
     */
    override fun onSheetStateUpdate(baseHeight: Int, bottomSheet: View) {
        val (state, _) = notificationPair
        val pair = state to bottomSheet.height - baseHeight
        notificationPair = pair
        adjustPadding(sheetPair, pair, true)
    }

    override fun onSheetSlide(bottomSheet: View) {}

    /**
     * Only expanded and collapsed states update a pair. Any other state, such as dragging or
     * settling, leaves both pairs unchanged but still re-runs adjustPadding with animation.
     */
    override fun onSheetStateChanged(bottomSheet: View, newState: Int, headerOffset: Int) {
        when (newState) {
            STATE_EXPANDED -> when (bottomSheet.id) {
                R.id.overlay -> sheetPair = newState to (bottomSheet.height - headerOffset)
                R.id.bottom_container -> notificationPair =
                    newState to (bottomSheet.height - headerOffset)
            }
            STATE_COLLAPSED -> when (bottomSheet.id) {
                R.id.overlay -> sheetPair = newState to 0
                R.id.bottom_container -> notificationPair = newState to 0
            }
        }
        adjustPadding(sheetPair, notificationPair, true)
    }

    /**
     * Pads the map so camera fits and centering account for the covered area, and pads the content
     * container by the same amount so that both line up.
     */
    private fun setBottomPadding(bottomHeight: Int) {
        googleMap.setPadding(0, 0, 0, bottomHeight)
        binding.contentContainer.setPadding(0, 0, 0, bottomHeight)
    }

    /**
     * Only user gestures drop to NoneCameraMode; camera moves started by the animator keep the
     * current mode.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            setCameraMode(CameraMode.NoneCameraMode)
        }
    }

    override fun onMapReady(gMap: GoogleMap) {
        // If the fragment is detached when the map arrives, setup is skipped and googleMap stays
        // uninitialized.
        val context = context ?: return
        MapUtils.setMapStyle(gMap, context)
        googleMap = gMap
        val animator = CameraAnimator(gMap)
        cameraModeHandler = CameraModeController(animator, mapPositionDataSource)
        cameraAnimator = animator
        // Applies any padding recorded from sheets before the map existed, without animation.
        adjustPadding(sheetPair, notificationPair, false)

        // Item spacing for clustering is 1 at zoom 16 and above, and 100 below that. Badge text
        // caps at "99", so a 150-item cluster shows "99".
        val clusterConfig = MapFeatureManager.ClusterConfig(
            zoomThreshold = 19f,
            maxDistanceBetweenItemsFunc = { zoom -> if (zoom >= 16) 1 else 100 },
            clusterRenderFunc = { clusterContext: Context, cluster: Cluster<MapFeature>, markerOptions: MarkerOptions ->
                val badgeText = if (cluster.size > 99) "99" else cluster.size.toString()
                val itemView = LayoutInflater.from(clusterContext)
                    .inflate(R.layout.list_item_map_cluster, null) as ViewGroup
                val itemCountTextView: TextView = itemView.findViewById(R.id.itemCount)!!
                val badgeImageView: ImageView = itemView.findViewById(R.id.badge)!!

                itemCountTextView.text = badgeText
                badgeImageView.setImageBitmap(
                    MarkerIcons.createBadge(
                        context = clusterContext,
                        color = R.color.black_40,
                        markerIcon = clusterContext.getDrawable(R.drawable.ic_vehicle_in_cluster)!!,
                        iconColor = R.color.mint
                    )
                )

                val clusterIconBitmap = MarkerIcons.createBitmap(
                    context = clusterContext,
                    layout = itemView,
                    iconSize = R.dimen.map_cluster_badge_size,
                    textSize = R.dimen.cluster_text_size,
                )

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconBitmap))
                markerOptions.zIndex(ZPosition.CLUSTER.z)
            })
        // The fragment is assigned to both properties, which is why it implements the two cluster
        // listener interfaces.
        mapFeatureManager = MapFeatureManager(context, gMap, picasso, clusterConfig)
            .also {
                it.clusterFilter = this
                it.itemFilter = this
            }

        // Marker clicks and camera-idle events go to the feature manager; load, map click and
        // move-start events come back to this fragment.
        with(gMap) {
            setOnMapLoadedCallback(this@AdminDashboardFragment)
            setOnMarkerClickListener(mapFeatureManager)
            setOnCameraIdleListener(mapFeatureManager)
            setOnMapClickListener(this@AdminDashboardFragment)
            setOnCameraMoveStartedListener(this@AdminDashboardFragment)
        }
        // Runs an initial clustering pass on whatever features the manager holds at this point.
        mapFeatureManager.cluster()

        with(binding) {
            filterBtn?.setOnClickListener(AdminDashboardClickListener(this@AdminDashboardFragment, 2))

            addDriverBtn?.setOnClickListener(AdminDashboardClickListener(this@AdminDashboardFragment, 0))
        }
    }

    override fun onMapLoaded() {
        // The map can finish loading after the view is gone, and the observers below need
        // viewLifecycleOwner.
        view ?: return
        if (hasSetInitialMode.not()) {
            // Zero duration places the first view without animation; later fits use
            // mapCameraAnimTime.
            setCameraMode(CameraMode.ZoomToFitDefault(0))
            hasSetInitialMode = true
        }
        with(dashboardVM) {
            mapMarkers.observe(viewLifecycleOwner) { markers ->
                AppLogger.d(
                    simpleClassName(), "setUpMapLoadedViewModelObservers: ${markers.size}", null
                )
                // Features are added first, then markers are refreshed so the map reflects the new
                // list.
                mapFeatureManager.addFeatures(markers)
                mapFeatureManager.updateMarkers()
            }

            // An empty location list falls back to the default fit instead of fitting nothing.
            dashboardVM.initialZoomLatLngListForFleet.observe(viewLifecycleOwner) { latLngs ->
                if (latLngs.isEmpty()) {
                    setCameraMode(CameraMode.ZoomToFitDefault(mapCameraAnimTime))
                } else {
                    setCameraMode(CameraMode.ZoomToFitItems(latLngs, mapCameraAnimTime))
                }
            }

            dashboardVM.selectedVehicleTripPolyline.collectIn(viewLifecycleOwner.lifecycleScope) { polylineState ->
                when (polylineState) {
                    // Idle only removes the line from the map; the field keeps its reference until
                    // the next state replaces it.
                    AdminDashboardVM.PolylineState.Idle -> polyline?.remove()
                    is AdminDashboardVM.PolylineState.PolyAvailableState -> {
                        // Removing the old line first keeps at most one trip line on the map. The
                        // new line ends in a cap drawn with the default marker icon.
                        polyline?.remove()
                        val map = googleMap
                        val context = requireContext()
                        val pathPoints = polylineState.points
                        val markerIcon =
                            BitmapDescriptorFactory.fromBitmap(MarkerBitmapFactory.createDefaultIcon(context))
                        val customCap = CustomCap(markerIcon)
                        polyline = map.addPolyline(
                            PolylineOptions().apply {
                                addAll(pathPoints)
                                color(MaterialColors.getColor(context, R.attr.polylineColor, "AdminDashboardFragment"))
                                zIndex(ZPosition.SELECTED.z)
                                endCap(customCap)
                            })
                    }
                }
            }

            // Applies every mode written by setCameraMode. The animator is non-null here because
            // onMapReady sets it before registering the load callback, and this collection ends
            // with the view, before onDestroy clears it.
            dashboardVM.filterState.collectIn(viewLifecycleOwner.lifecycleScope) { filterState ->
                cameraModeHandler?.applyCameraMode(
                    cameraAnimator!!, filterState, mapCameraBoundsPadding, 16f
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Notification listening runs only between onResume and onPause.
        dashboardVM.stopNotificationListening()
        if (this::googleMap.isInitialized) {
            // Hands the visible region's southwest and northeast corners to the position data
            // source on each pause.
            val bounds = googleMap.projection.visibleRegion.latLngBounds
            mapPositionDataSource.setBounds(listOf(bounds.southwest, bounds.northeast))
        }
    }

    override fun onResume() {
        super.onResume()
        dashboardVM.startNotificationsListening()
    }

    override fun onStart() {
        super.onStart()
        // Asks for a review on every start; a resulting ReviewRequested event is handled by the
        // alertsNavigationEvents collector in onViewCreated.
        dashboardVM.requestAppReview()
    }

    override fun onClusterClick(cluster: Cluster<MapFeature>): Boolean {
        // Fits the camera to the positions of all items in the tapped cluster; returning true
        // marks the click as handled.
        setCameraMode(CameraMode.ZoomToFitClusterItems(
            items = cluster.items.map { it.position }, animationTime = mapCameraAnimTime
        ))
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the map helpers with the fragment; the lateinit googleMap cannot be cleared this
        // way.
        this.cameraAnimator = null
        this.cameraModeHandler = null
    }

    override fun onMapClick(pointOnEarth: LatLng) {
        // A tap on empty map clears the selection and stops any automatic camera mode.
        dashboardVM.selectVehicle(null)
        setCameraMode(CameraMode.NoneCameraMode)
    }

    override fun onClusterItemClick(feature: MapFeature): Boolean {
        // Clicks on features other than vehicles are consumed with no action.
        if (feature !is VehicleMarker) return true
        dashboardVM.selectVehicle(feature.vehicleId)
        val position = listOf(feature.position)
        val currentZoomLevel = googleMap.cameraPosition.zoom
        // Zooms in to 16f when the map is below zoom 16; otherwise it passes -1f. For example,
        // zoom 12 gives 16f and zoom 17 gives -1f.
        val zoomLevel = if (currentZoomLevel >= 16) -1f else 16f

        val cameraMode = CameraMode.SelectedVehicleWithPolyline(
            position, mapCameraAnimTime, zoomLevel
        )
        // The camera change waits for the sheet animation delay. If the view is already gone when
        // posting, the change is dropped.
        val animDelay = resources.getInteger(R.integer.sheet_anim_delay).toLong()
        view?.postDelayed({
            setCameraMode(cameraMode)
        }, animDelay)
        return true
    }


    /**
     * The navigation icon state follows the alerts badge flow from the shared BadgesVM.
     */
    override fun getNavigationIconState(): Flow<Boolean> {
        return badgesVM.hasAlertsBadge
    }

    override fun getMenuButton(): Button {
        return binding.toolbarBinding.actionButton
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.menu_title_dashboard)
    }

    override fun getTitleView(): TextView {
        return binding.toolbarBinding.titleText
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbarBinding.toolbar
    }

    /**
     * The tag identifies the NotificationFragment in the child fragment manager, both when adding
     * it and when checking for an existing one.
     */
    private companion object {
        private const val NOTIFICATION_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG =
            "NOTIFICATION_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG"
    }
}
