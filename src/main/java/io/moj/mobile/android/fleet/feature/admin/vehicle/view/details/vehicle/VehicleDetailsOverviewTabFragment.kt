/*
 * Shows one vehicle's overview tab: its location and address, driver, identifiers, color, system
 * statuses and photo, plus a map with the vehicle marker and trip route. onCreateView inflates the
 * binding, and onViewCreated wires click handlers and observers on overviewViewModel, which is
 * built with containerViewModel as its parameter. The map arrives asynchronously: onMapReady
 * styles the map and registers callbacks, then onMapLoaded runs bindMap, which creates
 * cameraHelper and mapManager and starts observing map data and map state. mapManager and
 * routeOverlay are shared by the image observer, the map observer and renderMapState, and
 * onDestroyView releases mapManager.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle

import org.koin.core.parameter.parametersOf
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import io.moj.mobile.android.fleet.base.util.extension.resolveThemeColor
import androidx.lifecycle.lifecycleScope
import animation.fadeOut
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.data.map.ZPosition
import io.moj.mobile.android.fleet.base.theme.ForceAppTheme
import io.moj.mobile.android.fleet.base.util.autoCleared
import io.moj.mobile.android.fleet.base.util.view.throttleClick
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsOverviewBinding
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.ColorPickVO
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleDetailsContainerVM
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.VehicleSelectColorFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabVM.MapState
import io.moj.mobile.android.fleet.library.mapManager.CameraHelper
import app.map.feature.LoadableImageMapFeature
import app.map.feature.MapFeature
import app.map.feature.MapFeatureManager
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import io.moj.mobile.android.fleet.view.status.VehicleStatusIndicatorRow
import io.moj.mobile.android.fleet.view.widget.custompopup.CustomPopUpAnimation
import io.moj.mobile.android.fleet.view.widget.custompopup.ProTipPopupView
import app.vehicle.details.ColorSelectionListener as ColorSelectedListener
import app.vehicle.details.LocationIntentClickListener as CoordinatesClickListener
import app.vehicle.details.AddressIntentClickListener as DirectionsClickListener
import app.vehicle.details.VehicleTabClickListener as OverviewClickListener
import app.vehicle.details.VehicleMapCallbacks
import app.fleet.marker.MapUtils
import mapstyle.RouteBitmaps
import app.navigation.NavAction as NavigationCommand
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.CopyTextClickListener
import popup.CustomPopup
import nav.VehicleDetailsToShareLocationArgs as ShareLocationDirections
import com.google.maps.android.clustering.ClusterManager
import android.view.MotionEvent
import tracking.trackEvent
import image.transform.CircleTransformation
import app.vehicle.overview.TripState.Moving
import app.vehicle.overview.TripState.Staying
import app.vehicle.overview.VehicleOverviewInfoVO.DriverInfo.Assigned as DriverAssigned
import app.vehicle.overview.VehicleOverviewInfoVO.DriverInfo.UnassignedDriver
import app.vehicle.overview.VehicleOverviewInfoVO.StatusLabel
import kotlin.math.roundToInt

/**
 * Besides being a fragment, it serves as the map-ready and map-loaded callback and is passed to
 * MapFeatureManager as its itemFilter.
 */
class VehicleDetailsOverviewTabFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, ClusterManager.OnClusterItemClickListener<MapFeature> {

    val containerViewModel: VehicleDetailsContainerVM by sharedInFragmentViewModel()
    /**
     * containerViewModel is passed as the Koin parameter, so it is resolved when overviewViewModel
     * is first read.
     */
    val overviewViewModel: VehicleDetailsOverviewTabVM by viewModel { parametersOf(containerViewModel) }

    private val picasso: Picasso by inject()
    /**
     * Lazy and read through requireContext, so the first read must come after the fragment is
     * attached; it is the popup offset handed to every CopyTextClickListener.
     */
    private val popupOffset by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.offset_12dp) }

    /**
     * Assigned in onMapReady; bindMap, route drawing and CameraHelper read it only after that
     * callback has run.
     */
    var googleMap: GoogleMap by autoCleared()

    /**
     * Padding kept between the fitted points and the map edge when renderMapState moves the
     * camera.
     */
    private val mapCameraBoundsPadding by lazy { resources.getDimensionPixelSize(R.dimen.veh_overview_map_camera_bounds_padding) }
    /**
     * Used as the camera animation length only when the map state has autoZoom set; otherwise the
     * move takes 0 ms.
     */
    private val mapCameraAnimTime by lazy { resources.getInteger(android.R.integer.config_shortAnimTime) }

    /**
     * Created in bindMap; renderMapState uses it, and its only callers are registered inside
     * bindMap, so it is always set before use.
     */
    private var cameraHelper: CameraHelper by autoCleared()

    @SuppressLint("ClickableViewAccessibility")
    private val mapTouchListener = View.OnTouchListener { view, event ->
        // While a finger is on the map, the scroll view around it does not take the gesture.
        view.parent.requestDisallowInterceptTouchEvent(event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)
        // Returning false leaves the event unconsumed by this listener; on UP or CANCEL the flag
        // becomes false again, so the parent can intercept once the finger lifts.
        false
    }
    /**
     * Null until bindMap runs and again after onDestroyView, which is why every use goes through a
     * null-safe call.
     */
    private var mapManager: MapFeatureManager? = null
    /**
     * The currently drawn route; it is removed before each redraw, and renderMapState reads its
     * points in manual-zoom mode.
     */
    private var routeOverlay: Polyline? = null

    /**
     * Set in onCreateView; every observer and click handler below reads views through it.
     */
    private lateinit var binding: FragmentVehicleDetailsOverviewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVehicleDetailsOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting it to null after release makes the null-safe uses skip until a later bindMap
        // builds a new manager.
        mapManager?.release()
        mapManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A color picker the framework restored (rotation, process death) reports to this screen again.
        (childFragmentManager.findFragmentByTag(VehicleSelectColorFragment::class.java.simpleName) as? VehicleSelectColorFragment)
            ?.let { it.listener = ColorSelectedListener(this, it) }
        (childFragmentManager.findFragmentById(R.id.vehicleFleetHealthFragmentMap) as SupportMapFragment).getMapAsync(this)
        binding.mapInterceptTouchView.setOnTouchListener(mapTouchListener)
        // Width is the screen width minus 24dp on each side; for example, a 1080 px screen at 3x
        // density gives 1080 - 2 * 72 = 936 px.
        binding.vehicleDetailsDriverInfoIv.throttleClick(scope = lifecycleScope) {
            ProTipPopupView(
                context = requireContext(),
                proTipText = getString(R.string.driver_info_protip_header),
                tipText = getString(R.string.driver_info_protip_body),
                width = resources.displayMetrics.widthPixels - 2 * requireContext().resources.getDimension(R.dimen.padding_24dp).roundToInt(),
                popupAlignment = ProTipPopupView.PopupAlignment.ALIGN_RIGHT
            ).let { popupView ->
                CustomPopup.Builder(requireContext()).apply {
                    contentView = popupView
                    height = popupView.getDesiredHeight()
                    width = popupView.getDesiredWidth()
                    animation = CustomPopUpAnimation.FADE
                    focusable = true
                }
                    .build()
                    .showAboveAnchor(requireContext().resources.getDimensionPixelSize(R.dimen.offset_12dp), binding.vehicleDetailsDriverInfoIv)
            }
        }

        binding.vehicleDetailsEditBtn.throttleClick(scope = lifecycleScope) {
            // Driver assignment is handled by the container view model, not by this tab.
            containerViewModel.assignDriver()
        }

        binding.shareText.throttleClick(scope = lifecycleScope) {
            // The event is tracked before the navigation command is posted; the command carries
            // the fleet id, the selected vehicle id and 0.
            trackEvent(analyticsTracker, Event.SHARE_LOCATION_CTA_TAPPED)
            val containerVM = containerViewModel
            containerVM.navigationEvents.setValue(
                NavigationCommand.To(ShareLocationDirections(containerVM.fleetId, containerVM.selectedVehicleId, 0))
            )
        }

        binding.infoButton.throttleClick(scope = lifecycleScope) {
            // Same popup as the driver info icon, but with the lost-connection tip as its body
            // text.
            ProTipPopupView(
                context = requireContext(),
                proTipText = getString(R.string.driver_info_protip_header),
                tipText = getString(R.string.vehicle_lost_connect_tool_tip),
                width = resources.displayMetrics.widthPixels - 2 * requireContext().resources.getDimension(R.dimen.padding_24dp).roundToInt(),
                popupAlignment = ProTipPopupView.PopupAlignment.ALIGN_RIGHT
            ).let { popupView ->
                CustomPopup.Builder(requireContext()).apply {
                    contentView = popupView
                    height = popupView.getDesiredHeight()
                    width = popupView.getDesiredWidth()
                    animation = CustomPopUpAnimation.FADE
                    focusable = true
                }
                    .build()
                    .showAboveAnchor(requireContext().resources.getDimensionPixelSize(R.dimen.offset_12dp), binding.infoButton)
            }
        }

        // The address line always shows the status label; the description and direction icon
        // depend on whether the vehicle is moving or staying.
        overviewViewModel.vehicleOverviewLocation.observe(viewLifecycleOwner) { data ->
            binding.vehicleAddress.text = data.vehicleStatus.getLabel(requireContext())
            when (data) {
                is Moving -> {
                    // While moving, the direction icon is always shown, and its listener is built
                    // from the whole location data with 0.
                    binding.vehicleDirectionMapIcon.visibility = View.VISIBLE
                    binding.vehicleDirectionMapIcon.setOnClickListener(DirectionsClickListener(data, this, 0))
                    binding.vehicleAddressDescription.text = data.tripStartLocation
                    binding.vehicleAddressDescription.setOnClickListener(CopyTextClickListener(popupOffset))
                }

                is Staying -> {
                    val location = data.location
                    // Until an address is known, the description shows the fetching-location text.
                    binding.vehicleAddressDescription.text =
                        location?.address?.a() ?: getString(R.string.fetching_location)
                    binding.vehicleAddressDescription.setOnClickListener(CopyTextClickListener(popupOffset))
                    // Coordinates are used only when both are present; otherwise both become null.
                    // Coordinates win over the address: latitude 45.5 with a null longitude and a
                    // non-blank address takes the address branch.
                    val (lat, lng) = location?.takeIf { it.latitude != null && it.longitude != null }
                        ?.let { Pair(it.latitude?.toFloat(), it.longitude?.toFloat()) }
                        ?: Pair(null, null)
                    val address = location?.address?.a()
                    if (lat != null && lng != null) {
                        binding.vehicleDirectionMapIcon.visibility = View.VISIBLE
                        binding.vehicleDirectionMapIcon.setOnClickListener(CoordinatesClickListener(lat, lng, this))
                    } else if (!address.isNullOrBlank()) {
                        binding.vehicleDirectionMapIcon.visibility = View.VISIBLE
                        binding.vehicleDirectionMapIcon.setOnClickListener(DirectionsClickListener(address, this, 1))
                    } else {
                        // Hiding the icon also clears its listener, so a handler from an earlier
                        // emission cannot stay active.
                        binding.vehicleDirectionMapIcon.visibility = View.GONE
                        binding.vehicleDirectionMapIcon.setOnClickListener(null)
                    }
                }
            }
        }

        overviewViewModel.vehicleOverviewInfo.observe(viewLifecycleOwner) { data ->
            binding.run {
                // A formatted label resolves its text with the context and falls back to an empty
                // string when it is null; a literal label passes its text as is; a default label
                // takes no argument.
                vehicleSelectedVehicle.text = when (val label = data.statusInfo) {
                    is StatusLabel.FormattedLabel ->
                        getString(label.resId, label.text?.resolve(requireContext()) ?: "")
                    is StatusLabel.LiteralLabel -> getString(label.resId, label.text)
                    is StatusLabel.DefaultLabel -> getString(label.resId)
                }

                when (val driverData = data.driverInfo) {
                    is DriverAssigned -> {
                        // With a driver assigned, the info icon is hidden and the name is shown in
                        // the primary text color with no click action.
                        vehicleDetailsDriverInfoIv.visibility = View.GONE
                        vehicleDriver.text = driverData.driverName
                        vehicleDriver.setTextColor(resolveThemeColor(R.attr.appPrimaryTextColor, requireContext()))
                        vehicleDriver.setOnClickListener(null)
                        with(vehicleDriverImage) {
                            visibility = View.VISIBLE
                            val avatarUrl = driverData.driverProfileImageUrl
                            // A non-blank URL loads a circular, center-cropped avatar with a
                            // placeholder on error; otherwise any pending load into this view is
                            // cancelled so it cannot overwrite the placeholder.
                            if (!avatarUrl.isNullOrBlank()) {
                                val request = picasso.load(avatarUrl)
                                request.transform(CircleTransformation())
                                request.fit()
                                request.centerCrop()
                                request.error(R.drawable.im_avatar_placeholder_circle)
                                request.into(this, null)
                            } else {
                                picasso.cancelRequest(this)
                                setImageResource(R.drawable.im_avatar_placeholder_circle)
                            }
                        }
                    }

                    is UnassignedDriver -> {
                        // Without a driver, the text becomes an accent-colored "assign driver"
                        // action, and the info icon explains it.
                        vehicleDetailsDriverInfoIv.visibility = View.VISIBLE
                        vehicleDriver.text = getString(R.string.label_assign_driver)
                        vehicleDriver.setTextColor(resolveThemeColor(R.attr.colorAccent, requireContext()))
                        vehicleDriver.setOnClickListener(OverviewClickListener(this@VehicleDetailsOverviewTabFragment, 0))
                        vehicleDriverImage.visibility = View.GONE
                    }
                }

                // Sharing is enabled by canShareLocation, and the info row is shown only while the
                // vehicle is not unplugged.
                shareText.isEnabled = data.canShareLocation
                shareTextWithInfo.visibility = if (!data.isUnplugged) View.VISIBLE else View.GONE

                vehicleVehicleType.text = data.licensePlate

                vehicleDispatchIdButtonValue.text = data.odometerValue
                // Each of these three values can be copied by tapping it, using the same popup
                // offset.
                vehicleDispatchIdButtonValue.setOnClickListener(CopyTextClickListener(popupOffset))
                vehicleMakeModelButtonValue.text = data.vin
                vehicleMakeModelButtonValue.setOnClickListener(CopyTextClickListener(popupOffset))
                vehicleChargerIdButtonValue.text = data.imei
                vehicleChargerIdButtonValue.setOnClickListener(CopyTextClickListener(popupOffset))

                vehicleAssignedButton.text = data.carColor
                vehicleAssignedButton.isEnabled = data.canEditColor

                // The picker opens only when the color is editable; missing make, model or year
                // become empty strings in ColorPickVO.
                if (data.canEditColor) {
                    vehicleAssignedButton.throttleClick(scope = lifecycleScope) {
                        val colorPick = ColorPickVO(
                            data.fleetId,
                            data.vehicleId,
                            data.make ?: "",
                            data.model ?: "",
                            data.year ?: "",
                            data.carColor,
                            data.vehicleImageUrl
                        )
                        val colorFragment = VehicleSelectColorFragment()
                        // The tag used here is the same one onViewCreated looks up, so a restored
                        // picker gets its listener reattached.
                        colorFragment.arguments = bundleOf("extra_top_offset" to 0, "update_info" to colorPick)
                        colorFragment.listener =
                            ColorSelectedListener(this@VehicleDetailsOverviewTabFragment, colorFragment)
                        colorFragment.show(childFragmentManager, VehicleSelectColorFragment::class.java.simpleName)
                    }
                } else {
                    // Clearing the listener keeps a handler from an earlier editable emission from
                    // opening the picker.
                    vehicleAssignedButton.setOnClickListener(null)
                }
            }
        }

        overviewViewModel.vehicleSystemStatuses.observe(viewLifecycleOwner) { statuses ->
            binding.vehicleSystemStatusComposeView.setContent {
                ForceAppTheme {
                    VehicleStatusIndicatorRow(Modifier.fillMaxWidth(1.0f), statuses)
                }
            }
        }

        overviewViewModel.vehicleImei.observe(viewLifecycleOwner) { text ->
            binding.vehicleStatus.text = text
        }

        overviewViewModel.vehicleImage.observe(viewLifecycleOwner) { picture ->
            if (!picture.isNullOrBlank()) {
                val request = picasso.load(picture)
                request.placeholder(R.drawable.placeholder_vehicle)
                request.fit()
                request.centerInside()
                request.error(R.drawable.placeholder_vehicle_default)
                request.into(binding.vehicleImage, null)

                // Restart the image loads of the map features, one target per image URL
                mapManager?.let { manager ->
                    val targets = manager.imageTargets
                    // Every pending load is cancelled before the targets are dropped, so an old
                    // request cannot deliver into a target that is no longer tracked.
                    for (entry in targets.entries) {
                        manager.imageLoader.cancelRequest(entry.value)
                    }
                    targets.clear()
                    // One request per distinct image URL, using the first feature with that URL:
                    // features with URLs A, A and B give two requests, (A, first A feature, new
                    // target) and (B, its feature, new target).
                    val requests = manager.allFeatures
                        .filterIsInstance<LoadableImageMapFeature>()
                        .groupBy { it.imageUrl }
                        .mapValues { it.value }
                        .mapValues { Pair(it.value, manager.IconTarget()) }
                        .map { (url, pair) -> Triple(url, pair.first.first(), pair.second) }
                    // Targets are kept by URL; Picasso holds a Target only weakly, so this map
                    // keeps each target alive until its image arrives.
                    targets.putAll(requests.map { (url, _, target) -> url to target })
                    for ((_, feature, target) in requests) {
                        // createRequest can return null, and then no image is loaded for that URL.
                        feature.createRequest(manager.featureContext, manager.imageLoader)?.into(target)
                    }
                }
            } else {
                picasso.cancelRequest(binding.vehicleImage)
                binding.vehicleImage.setImageResource(R.drawable.placeholder_vehicle_default)
            }
        }
    }

    fun startIntentSafely(intent: Intent) {
        // Before starting the intent, it checks that some activity can handle it; if none can, a
        // long toast is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), R.string.overview_no_maps_app, Toast.LENGTH_LONG).show()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // The map is styled before the toolbar and listeners are set up.
        MapUtils.setMapStyle(googleMap, requireContext())
        try {
            map.uiSettings.isMapToolbarEnabled = true
        } catch (e: RemoteException) {
            // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }

        map.setOnMapLoadedCallback(this)
        // Camera-move-start and map clicks are each handled by their own VehicleMapCallbacks
        // instance, built with this fragment and the map.
        map.setOnCameraMoveStartedListener(VehicleMapCallbacks(this, map))
        map.setOnMapClickListener(VehicleMapCallbacks(this, map))
    }

    override fun onMapLoaded() {
        // Features and route are bound only after the map has finished loading.
        bindMap()
    }

    private fun bindMap() {
        // The loaded callback can arrive after the view is gone; without this guard,
        // requireContext or viewLifecycleOwner would throw.
        if (view == null || context == null) return

        cameraHelper = CameraHelper(googleMap)

        // The fragment itself is passed as itemFilter.
        mapManager = MapFeatureManager(requireContext(), googleMap, picasso, null).apply {
            itemFilter = this@VehicleDetailsOverviewTabFragment
        }
        overviewViewModel.vehicleOverviewMap.observe(viewLifecycleOwner) { mapData ->
            if (mapData != null) {
                mapManager?.addFeatures(listOf(mapData.mapVehicle))
                mapManager?.updateMarkers()

                // draw a polyline as a route (if any)
                routeOverlay?.remove()
                val routePoints = mapData.tripLatLngList
                // A route needs at least two points: a single point leaves routeOverlay null and
                // draws nothing.
                routeOverlay = if (routePoints.size > 1) {
                    googleMap.addPolyline(
                        PolylineOptions().apply {
                            zIndex(ZPosition.SELECTED.z)
                            color(resolveThemeColor(R.attr.polylineColor, requireContext()))
                            addAll(routePoints)
                            endCap(CustomCap(BitmapDescriptorFactory.fromBitmap(RouteBitmaps.routeCapBitmap(requireContext()))))
                        }
                    )
                } else {
                    null
                }

                // whenever a new value is emitted, re-apply the latest `MapState`
                renderMapState(overviewViewModel.mapState.value)
            } else {
                mapManager?.clearAll()
                routeOverlay = null
            }
            // The loading placeholder fades out after either branch, including when the map data
            // is null.
            binding.mapLoadPlaceholder.fadeOut(1.0f)
        }
        // collect the most recent value if any available
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every emitted map state re-fits the camera, while the observer above re-applies the
            // latest state after new map data arrives; both paths are needed because either input
            // can change on its own.
            overviewViewModel.mapState.collect {
                renderMapState(it)
            }
        }

        // The vehicle and night-mode buttons share the same listener type, told apart by 1 and 2.
        binding.mapButtonVehicle.setOnClickListener(OverviewClickListener(this, 1))

        binding.mapButtonNightMode.setOnClickListener(OverviewClickListener(this, 2))
    }

    /**
     * Manual zoom fits the route points plus every feature position; auto zoom fits only the
     * features. The camera stays put when mapManager is null or there are no points. For example,
     * AutoZoom with one vehicle feature fits that single point, capped at zoomLevel and animated
     * over mapCameraAnimTime; any state with autoZoom false moves instantly (0 ms).
     */
    private fun renderMapState(mapState: MapState) {
        val routePoints: List<LatLng> = when (mapState) {
            is MapState.ManualZoom -> routeOverlay?.points ?: emptyList()
            is MapState.AutoZoom -> emptyList()
        }
        val latlngsByZoom = mapManager?.let { manager ->
            routePoints + manager.allFeatures.map { it.position }
        }

        if (!latlngsByZoom.isNullOrEmpty()) {
            cameraHelper.move(
                CameraHelper.Update.Bounds(points = latlngsByZoom, padding = mapCameraBoundsPadding, maxZoom = mapState.zoomLevel, durationMs = mapCameraAnimTime.takeIf {
                    mapState.autoZoom
                } ?: 0)
            )
        }
    }

    // Every click on a map feature is consumed
    override fun onClusterItemClick(mapFeature: MapFeature): Boolean {
        return true
    }
}
