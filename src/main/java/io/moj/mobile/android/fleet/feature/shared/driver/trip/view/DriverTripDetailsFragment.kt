/*
 * Shows one driver trip: text values, score and infraction counts from the view model's trip
 * details, plus a map of the route, speeding stretches and event markers. The map sits in a
 * container inside a scroll view that a ViewExpander grows and shrinks; its state is saved in the
 * instance bundle and decides gestures, overlays and height. Control runs from onViewCreated
 * (listeners, map fragment, getMapAsync) to onMapReady (store and configure the map) to
 * onMapLoaded, where bindMap builds the feature manager and camera helper and starts observing the
 * map state. Event selection always goes through the view model, whose selectedEventType drives
 * the labels' selected flags. Closing an info window posts a delayed runnable that clears the
 * selection unless clearSelectedFeature cancels it first.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.trip.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.color.MaterialColors
import com.google.maps.android.clustering.ClusterManager
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.map.ZPosition
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentDriverTripDetailsBinding
import io.moj.mobile.android.fleet.view.maps.TripEventInfoWindowAdapter
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import io.moj.mobile.android.fleet.view.widget.ViewExpander
import kotlin.math.abs
import io.moj.mobile.android.fleet.library.mapManager.CameraHelper
import app.map.feature.MapFeature
import app.map.feature.MapFeatureManager
import app.fleet.marker.MapUtils
import maputil.PolylineFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tripmap.TripMapState
import viewanim.animateVisibility

/**
 * The fragment registers itself for every callback it implements: map ready, loaded, click and
 * info-window close, expander state changes and view clicks. bindMap also assigns it as the
 * feature manager's itemFilter.
 */
class DriverTripDetailsFragment : BaseFragment(), OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<MapFeature>, GoogleMap.OnMapClickListener, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnInfoWindowCloseListener, ViewExpander.OnStateChangeListener, View.OnClickListener {
    /**
     * The navigation arguments carry the DTO that the view model is built from.
     */
    private val navArgs by navArgs<DriverTripDetailsFragmentArgs>()
    /**
     * Koin creates the view model with the DTO as its constructor parameter, so the view model
     * receives the trip the screen was opened for.
     */
    private val viewModel by viewModel<DriverTripDetailsVM> {
        parametersOf(navArgs.driverTripDetailsDTO)
    }
    private var _binding: FragmentDriverTripDetailsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    private val binding: FragmentDriverTripDetailsBinding get() = _binding!!
    /**
     * Set in onMapReady; code that can run earlier checks isInitialized first.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Created in bindMap after the map loads; fitCameraToTrip returns early until then, which also
     * covers mapFeatureManager, since bindMap creates it first.
     */
    private lateinit var cameraHelper: CameraHelper
    private lateinit var mapFeatureManager: MapFeatureManager
    /**
     * Created in onCreate, so it outlives the view; onViewCreated attaches it to each new map
     * container and onDestroyView detaches it.
     */
    private lateinit var mapViewExpander: ViewExpander
    /**
     * Set when an unselected event marker is clicked; the next map-state emission opens that
     * event's info window and then resets the flag.
     */
    private var selectEventOnLoad: Boolean = false
    /**
     * Posted 100 ms after an info window closes and removed by clearSelectedFeature; a tap on the
     * collapsed map runs it at once.
     */
    private val pendingMapRunnable = Runnable {
        viewModel.clearEventSelection()
    }
    /**
     * Guards the first map-state emission, which fits the camera and may preselect crash events.
     */
    private var cameraFitted: Boolean = false
    /**
     * Makes the content fade-in in onStart happen once per fragment instance.
     */
    private var introAnimated: Boolean = false
    /**
     * Polylines drawn for the last map state; they are removed before each redraw and their points
     * feed the camera bounds.
     */
    private var mapOverlays: List<Polyline>? = null
    /**
     * Marker whose info window is open, so clearSelectedFeature can hide it.
     */
    private var selectedFeature: Marker? = null
    /**
     * A Koin Lazy; its value is read only in bindMap.
     */
    private val picassoDelegate = inject<Picasso>()
    /**
     * Lazy, because resources can only be read once the fragment is attached.
     */
    private val mapCameraBoundsPadding by lazy { resources.getDimensionPixelSize(R.dimen.trip_details_map_padding) }
    private val mapCameraAnimTime by lazy { resources.getInteger(android.R.integer.config_shortAnimTime) }

    @SuppressLint("ClickableViewAccessibility")
    private val mapTouchListener = OnTouchListener { view, event ->
        when (event.action) {
            // On press or drag over the overlay, the scroll view is told not to intercept, so the
            // gesture stays with the map area instead of scrolling the page; the event is also
            // passed to the overlay's own onTouchEvent.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> binding.scrollView.requestDisallowInterceptTouchEvent(
                true
            ).also { view.onTouchEvent(event) }
            // Release or cancel lets the scroll view intercept touches again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.scrollView.requestDisallowInterceptTouchEvent(
                false
            )
            else -> {
                /* no-op */
            }
        }
        // Every event is reported as consumed, whatever its action.
        true
    }
    /**
     * Id of the last view handled by onClick; a second click on the same view while expanded
     * toggles the map.
     */
    private var lastClickedId: Int? = null

    // The height the map takes when expanded, set from the page's visible height (resetMapPadding).
    private var mapExpandedHeight: Int = 0

    /**
     * Writes the fragment's field only; the expander itself is unchanged, and toggle passes the
     * value to expand.
     */
    private fun ViewExpander.setExpandedHeight(height: Int) {
        mapExpandedHeight = height
    }

    /**
     * Collapsed recomputes the height and expands; Expanded collapses; during Expanding or
     * Collapsing a toggle does nothing.
     */
    private fun ViewExpander.toggle() {
        when (state) {
            ViewExpander.State.Collapsed -> {
                resetMapPadding()
                expand(mapExpandedHeight)
            }
            is ViewExpander.State.Expanded -> collapse()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to Collapsed on first creation, when there is no saved bundle.
        val expanderState = savedInstanceState?.getParcelable<ViewExpander.State>(STATE_VIEW_EXPANDER_STATE)
            ?: ViewExpander.State.Collapsed
        mapViewExpander = ViewExpander(expanderState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false; the fragment manager adds the root view to the container.
        _binding = FragmentDriverTripDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the feature manager only if bindMap ran, and unhooks the expander from the old map
     * container, because the expander lives on while the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::mapFeatureManager.isInitialized) {
            mapFeatureManager.release()
        }
        with(mapViewExpander) {
            // Called directly so the expander's detach handling still runs, since it is
            // unregistered on the next line.
            view?.let { onViewDetachedFromWindow(it) }
            view?.removeOnAttachStateChangeListener(this)
            view = null
        }
        // Cleared last, because the steps above still use view.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to restore a collapsed or expanded map.
        outState.putParcelable(STATE_VIEW_EXPANDER_STATE, mapViewExpander.state)
    }

    override fun onStart() {
        super.onStart()
        // The container starts transparent and fades to opaque; when the fade ends the camera is
        // fitted without animation, which does nothing if bindMap has not run yet.
        if (!introAnimated) {
            introAnimated = true
            binding.contentContainer.alpha = 0f
            binding.contentContainer.visibility = View.VISIBLE
            // The animator starts by itself; no start call is needed.
            binding.contentContainer.animate().alpha(1f)
                .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .withEndAction { fitCameraToTrip(false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.expandMapButton.setOnClickListener {
            mapViewExpander.toggle()
        }

        // The banner's own selected flag decides whether this selects crash events or clears the
        // selection.
        binding.crashBanner.setOnClickListener {
            if (!it.isSelected) {
                viewModel.selectEventType(TripEventMapFeature.Type.CRASH_DETECTED)
            } else {
                viewModel.clearEventSelection()
            }
        }

        // The listener is removed before the view is replaced, so running this again does not
        // register it twice; the current state is then applied at once to the new views.
        mapViewExpander.also {
            it.view?.removeOnAttachStateChangeListener(it)
            it.view = binding.mapContainer
            it.view?.addOnAttachStateChangeListener(it)
            it.listener = this@DriverTripDetailsFragment
            applyExpanderState(it.state)
        }

        binding.mapTouchOverlay.setOnTouchListener(mapTouchListener)

        // Read once here, not in the observer: the crash label is shown only if trip details are
        // already loaded and contain crash events; while they are null it stays hidden.
        binding.tripDetailsInfractionLabels.tripDetailsInfractionLabelCrashContainer.isVisible =
            viewModel.tripDetails.value?.trip?.crashEvents?.isNotEmpty() == true
        // The full-map button and the four label containers share onClick, which tells them apart
        // by id.
        binding.btnFullMap.setOnClickListener(this)
        binding.tripDetailsInfractionLabels.tripDetailsInfractionLabelRapidAccelContainer.setOnClickListener(this)
        binding.tripDetailsInfractionLabels.tripDetailsInfractionLabelSpeedViolationContainer.setOnClickListener(this)
        binding.tripDetailsInfractionLabels.tripDetailsInfractionLabelHarshBrakeContainer.setOnClickListener(this)
        binding.tripDetailsInfractionLabels.tripDetailsInfractionLabelCrashContainer.setOnClickListener(this)

        // A map fragment restored by the child fragment manager is reused instead of adding a
        // second one; either way this fragment gets onMapReady.
        if (childFragmentManager.findFragmentById(R.id.map) == null) {
            SupportMapFragment().also {
                childFragmentManager.commit {
                    add(R.id.map, it)
                }
                it.getMapAsync(this)
            }
        } else {
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        }

        // Each trip-details emission refills every text field, so the view tracks the latest
        // value.
        viewModel.tripDetails.observe(viewLifecycleOwner) { driverTripDetails ->
            with(binding) {
                tripTitle.text = driverTripDetails.trip.title

                tripDetailsItem.vehicleName.text = driverTripDetails.trip.vehicleName
                // The customer name is always hidden on this screen.
                tripDetailsItem.customerName.isVisible = false
                tripDetailsItem.endTime.text = driverTripDetails.trip.endTime
                tripDetailsItem.endAddress.text = driverTripDetails.trip.endAddress
                tripDetailsItem.startTime.text = driverTripDetails.trip.startTime
                tripDetailsItem.startAddress.text = driverTripDetails.trip.startAddress

                // let returns scoreCircle, which is never null, so the elvis branch runs only when
                // score is null. A score is shown via toInt, so a Double of 87.9 shows 87; a null
                // score shows the no-score text with no hint and disables the circle.
                driverTripDetails.trip.score
                    ?.let { score ->
                        scoreCircle.apply {
                            setProgressText(score.toInt().toString())
                            setHintText(getString(R.string.trip_details_score_hint))
                            setProgressTextSize(this@DriverTripDetailsFragment.resources.getDimension(R.dimen.trip_details_score_text_size))
                            isEnabled = true
                        }
                    } ?: scoreCircle.apply {
                    setProgressText(getString(R.string.trip_details_no_score))
                    setHintText(null)
                    setProgressTextSize(this@DriverTripDetailsFragment.resources.getDimension(R.dimen.trip_details_no_score_text_size))
                    isEnabled = false
                }

                scoreProgressBar.setProgress(driverTripDetails.scoreProgress)

                tripDetailsInfractionLabels.tripDetailsInfractionLabelRapidAccelCount.text =
                    driverTripDetails.trip.rapidAccelCount
                tripDetailsInfractionLabels.tripDetailsInfractionLabelSpeedViolationCount.text =
                    driverTripDetails.trip.speedViolationCount
                tripDetailsInfractionLabels.tripDetailsInfractionLabelHarshBrakeCount.text =
                    driverTripDetails.trip.harshBrakeCount
                // The crash count comes from the size of the event list; the other counts arrive
                // as ready-made strings.
                tripDetailsInfractionLabels.tripDetailsInfractionLabelCrashCount.text =
                    driverTripDetails.trip.crashEvents.size.toString()

                durationValue.text = driverTripDetails.trip.duration
                idleTimeValue.text = driverTripDetails.trip.idleTime
                averageSpeedValue.text = driverTripDetails.trip.averageSpeed
                maxSpeedValue.text = driverTripDetails.trip.maxSpeed

                // Formatted by the view model from value and unit; a null efficiency shows the
                // unknown-value string.
                fuelEfficiencyValue.text = driverTripDetails.trip.fuelEfficiency?.let {
                    viewModel.formatFuelEfficiency(
                        it.value,
                        it.unit
                    )
                } ?: viewModel.context.getString(R.string.value_unknown)

                fuelUsedValue.text = driverTripDetails.trip.fuelUsed?.toString() ?: getString(R.string.value_unknown)
                // The distance is inserted into a format string resource.
                distanceValue.text = requireContext().getString(R.string.trip_details_distance, driverTripDetails.trip.distance.toString())
            }
        }
        // At most one label matches the selected type; a null selection deselects all four.
        // onClick reads these flags to choose between selecting and clearing.
        viewModel.selectedEventType.observe(viewLifecycleOwner) {
            binding.tripDetailsInfractionLabels.apply {
                tripDetailsInfractionLabelRapidAccelContainer.isSelected = it == TripEventMapFeature.Type.RAPID_ACCEL
                tripDetailsInfractionLabelHarshBrakeContainer.isSelected = it == TripEventMapFeature.Type.HARSH_BREAK
                tripDetailsInfractionLabelSpeedViolationContainer.isSelected =
                    it == TripEventMapFeature.Type.SPEED_VIOLATION
                tripDetailsInfractionLabelCrashContainer.isSelected = it == TripEventMapFeature.Type.CRASH_DETECTED
            }
        }
    }

    /**
     * Registered in onMapReady, so map binding waits until the map has rendered.
     */
    override fun onMapLoaded() {
        bindMap()
    }

    private fun bindMap() {
        // Returns if the view is already destroyed when the load callback arrives.
        if (view == null || context == null) return

        mapFeatureManager = MapFeatureManager(
            requireContext(),
            googleMap,
            picassoDelegate.value,
            null
        ).apply {
            itemFilter = this@DriverTripDetailsFragment
        }

        // Marker clicks go to the feature manager rather than straight to this fragment.
        googleMap.setOnMarkerClickListener(mapFeatureManager)

        cameraHelper = CameraHelper(googleMap)

        googleMap.setInfoWindowAdapter(
            TripEventInfoWindowAdapter(
                requireContext(),
                mapFeatureManager,
                googleMap
            )
        )

        // For each map state: drop the open selection, re-add markers, redraw polylines, fit the
        // camera the first time, reopen a clicked event's info window, then hide the placeholder.
        viewModel.mapState.observe(viewLifecycleOwner) { tripMapState ->
            // Clear previous marker selection
            clearSelectedFeature()

            // The route feature comes first when present, followed by every event feature of every
            // type, flattened into one list.
            val features = ArrayList<MapFeature>()
            tripMapState.routeFeature?.let { features.add(it) }
            features.addAll(tripMapState.eventFeatures.values.flatten())
            with(mapFeatureManager) {
                addFeatures(features)
                updateMarkers()
            }

            // Old polylines are removed so that redraws do not pile up.
            mapOverlays?.forEach { it.remove() }

            val overlays = ArrayList<Polyline>()
            // A route needs at least two points to form a line; with zero or one point none is
            // drawn.
            if (tripMapState.route.size > 1) {
                overlays.add(
                    googleMap.addPolyline(
                        PolylineFactory.createRoutePolyline(requireContext(), tripMapState.route, ZPosition.PARKED.z)
                    )
                )
            }
            // Each speeding segment becomes its own polyline in the speed-violation color; if the
            // attribute does not resolve, MaterialColors falls back to 0.
            overlays.addAll(
                tripMapState.speedingSegments.map { latLngList ->
                    val context = requireContext()
                    googleMap.addPolyline(
                        PolylineFactory.createPolyline(
                            latLngList,
                            MaterialColors.getColor(context, TripEventMapFeature.Type.SPEED_VIOLATION.colorAttrRes, 0),
                            ZPosition.PARKED.z
                        )
                    )
                }
            )
            mapOverlays = overlays

            // Only on the first emission: the camera is fitted instantly, and if the trip has
            // crash events the crash type is selected through the view model.
            if (!cameraFitted) {
                cameraFitted = true
                fitCameraToTrip(false)

                val driverTripDetails = viewModel.tripDetails.value
                if (driverTripDetails != null && driverTripDetails.trip.crashEvents.isNotEmpty()) {
                    viewModel.selectEventType(TripEventMapFeature.Type.CRASH_DETECTED)
                }
            }

            // Finds the one event feature marked selected; if none or several are, singleOrNull
            // yields null and no info window opens.
            if (selectEventOnLoad) {
                mapFeatureManager.allFeatures.filterIsInstance<TripEventMapFeature>()
                    .filter { it.selected }.singleOrNull()
                    ?.let { mapFeatureManager.getMarker(it) }?.let {
                        clearSelectedFeature()
                        selectMarker(it)
                        it.showInfoWindow()
                    }
            }
            // Reset on every emission, so the flag covers only the next map state after a click.
            selectEventOnLoad = false

            binding.mapLoadPlaceholder.animateVisibility(false, goneWhenHidden = false)
        }
    }

    /**
     * Bounds cover every polyline point plus every marker position, with padding; the move takes
     * the short animation time when animated and 0 otherwise.
     */
    private fun fitCameraToTrip(isAnimated: Boolean) {
        if (!::cameraHelper.isInitialized) return
        val positions = mapFeatureManager.allFeatures.map { it.position }
        // Points of all drawn polylines
        val overlayPoints = mapOverlays?.map { polyline ->
            try {
                polyline.points
            } catch (e: RemoteException) {
                // The remote failure is rethrown as the maps library's unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }?.flatten() ?: emptyList()
        cameraHelper.move(
            CameraHelper.Update.Bounds(
                overlayPoints + positions,
                mapCameraBoundsPadding,
                16f,
                if (isAnimated) mapCameraAnimTime else 0
            )
        )
    }

    /**
     * An unselected event is selected through the view model and its info window opens on the next
     * map state; an already selected event has its window reopened at once; any other feature
     * clears the selection. Returns true so the click counts as handled.
     */
    override fun onClusterItemClick(feature: MapFeature): Boolean {
        if (feature is TripEventMapFeature) {
            if (!feature.selected) {
                selectEventOnLoad = true
                viewModel.selectTripEvent(feature)
                viewModel.selectedEventInfo.value = null
            } else {
                clearSelectedFeature()
                mapFeatureManager.getMarker(feature)?.let {
                    clearSelectedFeature()
                    selectMarker(it)
                    it.showInfoWindow()
                }
            }
        } else {
            viewModel.clearEventSelection()
        }
        return true
    }

    /**
     * A null marker leaves the previous selection in place.
     */
    private fun selectMarker(marker: Marker?) {
        marker?.let {
            selectedFeature = it
        }
    }

    /**
     * The map is styled and stored before any listener is attached, so callbacks never see an
     * uninitialised googleMap. The map takes gestures only while the expander is
     * currently expanded.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapUtils.setMapStyle(googleMap, requireContext())
        this.googleMap = googleMap
        // Removes anything already drawn before bindMap adds this screen's markers and polylines.
        googleMap.clear()
        this.googleMap.uiSettings.setAllGesturesEnabled(mapViewExpander.state is ViewExpander.State.Expanded)
        this.googleMap.setOnMapClickListener(this)
        this.googleMap.setOnMapLoadedCallback(this)
        this.googleMap.setOnInfoWindowCloseListener(this)
    }

    /**
     * Expanded: clears the marker and the event selection. Collapsed: recomputes the expanded
     * height, scrolls to the top and clears the selection at once. Transitional states: ignored.
     */
    override fun onMapClick(latLng: LatLng) {
        when (mapViewExpander.state) {
            is ViewExpander.State.Expanded -> {
                clearSelectedFeature()
                viewModel.clearEventSelection()
            }
            ViewExpander.State.Collapsed -> {
                resetMapPadding()
                pendingMapRunnable.run()
            }
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * The expanded height is the scroll view's height less the header's; for example 1800 px minus
     * a 400 px header gives 1400 px. Then the page scrolls to the top.
     */
    private fun resetMapPadding() {
        val bounds = Rect()
        binding.scrollView.getHitRect(bounds)
        val scrollViewHeight = abs(bounds.bottom - bounds.top)
        val viewHeight = scrollViewHeight - binding.headerContainer.height
        mapViewExpander.setExpandedHeight(viewHeight)
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun clearSelectedFeature() {
        // Cancelled first, so a delayed clear from an earlier info-window close does not wipe a
        // selection made right after.
        view?.removeCallbacks(pendingMapRunnable)
        // Hide the info window of the selected marker
        selectedFeature?.let {
            try {
                it.hideInfoWindow()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        selectedFeature = null
    }

    override fun onInfoWindowClose(marker: Marker) {
        // Anything that calls clearSelectedFeature within those 100 ms cancels this clear.
        view?.postDelayed(pendingMapRunnable, 100L)
    }

    override fun onStateChanged(state: ViewExpander.State) {
        applyExpanderState(state)
    }

    /**
     * Called from onViewCreated before the map exists, so each map call checks googleMap first.
     */
    private fun applyExpanderState(state: ViewExpander.State) {
        when {
            // While the map is animating between states, the touch overlay is hidden and the flag
            // for the map's gestures is false; it is true only in the expanded state.
            state == ViewExpander.State.Collapsing || state == ViewExpander.State.Expanding -> {
                binding.mapTouchOverlay.visibility = View.GONE
                binding.btnFullMap.visibility = View.GONE
                if (::googleMap.isInitialized) {
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                }
                binding.mapExpandOverlay.visibility = View.VISIBLE
            }
            // Collapsing fits the camera with animation and drops the selected look of three
            // labels; the crash label and the view model's selection are left unchanged.
            state == ViewExpander.State.Collapsed -> {
                binding.mapTouchOverlay.visibility = View.GONE
                binding.btnFullMap.visibility = View.GONE
                if (::googleMap.isInitialized) {
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                    fitCameraToTrip(true)
                }
                binding.tripDetailsInfractionLabels.apply {
                    tripDetailsInfractionLabelRapidAccelContainer.isSelected = false
                    tripDetailsInfractionLabelHarshBrakeContainer.isSelected = false
                    tripDetailsInfractionLabelSpeedViolationContainer.isSelected = false
                }
                binding.mapExpandOverlay.visibility = View.VISIBLE
            }
            // Only the expanded map shows the touch overlay and full-map button, and takes
            // gestures; the container takes the height carried by the state.
            state is ViewExpander.State.Expanded -> {
                binding.mapTouchOverlay.visibility = View.VISIBLE
                binding.btnFullMap.visibility = View.VISIBLE
                if (::googleMap.isInitialized) {
                    googleMap.uiSettings.setAllGesturesEnabled(true)
                }
                binding.mapExpandOverlay.visibility = View.GONE
                val layoutParams = binding.mapContainer.layoutParams
                layoutParams.height = state.expandedHeight
                // Assigning the params again makes the container re-lay out at the new height.
                binding.mapContainer.layoutParams = layoutParams
            }
        }
    }

    /**
     * First handles the clicked view's own action, then, once the map and expander exist, applies
     * the expander rule. For example, clicking the same label twice while expanded selects its
     * type, then clears it and collapses the map.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_full_map -> {
                if (::googleMap.isInitialized && ::mapViewExpander.isInitialized) {
                    mapViewExpander.toggle()
                }
            }
            // Each label container toggles its event type: selects it if the container is not
            // selected, otherwise clears the selection.
            R.id.first_label_container -> {
                if (!v.isSelected) {
                    viewModel.selectEventType(TripEventMapFeature.Type.CRASH_DETECTED)
                } else {
                    viewModel.clearEventSelection()
                }
            }
            R.id.second_label_container -> {
                if (!v.isSelected) {
                    viewModel.selectEventType(TripEventMapFeature.Type.HARSH_BREAK)
                } else {
                    viewModel.clearEventSelection()
                }
            }
            R.id.fourth_label_container -> {
                if (!v.isSelected) {
                    viewModel.selectEventType(TripEventMapFeature.Type.RAPID_ACCEL)
                } else {
                    viewModel.clearEventSelection()
                }
            }
            R.id.third_label_container -> {
                if (!v.isSelected) {
                    viewModel.selectEventType(TripEventMapFeature.Type.SPEED_VIOLATION)
                } else {
                    viewModel.clearEventSelection()
                }
            }
        }
        // Returns before lastClickedId is updated until the map is ready.
        if (!::googleMap.isInitialized || !::mapViewExpander.isInitialized) return
        when (mapViewExpander.state) {
            is ViewExpander.State.Collapsed -> {
                resetMapPadding()
            }
            is ViewExpander.State.Expanded -> {
                // Collapses only on a second consecutive click of the same view.
                if (lastClickedId == v.id) {
                    mapViewExpander.toggle()
                }
            }
            else -> {
                /* no-op */
            }
        }
        lastClickedId = v.id
    }

    // The parts of the map state the screen draws: the vehicle at the start, the events by type,
    // the route and its speeding stretches.
    private val TripMapState.routeFeature get() = currentLocationMarker
    private val TripMapState.eventFeatures get() = featuresByType
    private val TripMapState.route get() = tripPolyline
    private val TripMapState.speedingSegments get() = speedRiskPolylines

    companion object {
        /**
         * Bundle key for the expander state, shared by onSaveInstanceState and onCreate.
         */
        private const val STATE_VIEW_EXPANDER_STATE = "state_view_expander_state"
    }
}
