/*
 * Shows one vehicle trip: a header with trip, vehicle and driver details, four event labels, and a
 * Google map that draws the route, speed-risk segments and event markers, which can be expanded to
 * a taller map with gestures on. Data comes from the view model's LiveData: the trip DTO fills the
 * texts and images, the selected event type drives label selection and the expander, and the map
 * state is drawn only once onMapReady and then onMapLoaded have run, because onMapLoaded creates
 * the feature manager and camera helper that the drawing needs. The ViewExpander is kept in the
 * saved bundle and reports changes through onStateChanged, which switches the header, separator,
 * collapse button and map gestures. Marker, map, label and info-window events feed selection back
 * into the view model, which pushes new map state back here.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import com.google.android.material.color.MaterialColors
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.squareup.picasso.Picasso
import imageloading.loadImage
import image.transform.PicassoCircleTransformation as ProfileImageTransformation
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.map.ZPosition
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentVehicleTripDetailsBinding
import io.moj.mobile.android.fleet.view.maps.TripEventInfoWindowAdapter
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature.Type.CRASH_DETECTED
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature.Type.HARSH_BREAK
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature.Type.RAPID_ACCEL
import io.moj.mobile.android.fleet.view.maps.TripEventMapFeature.Type.SPEED_VIOLATION
import io.moj.mobile.android.fleet.view.widget.ViewExpander
import io.moj.mobile.android.fleet.view.widget.ViewExpander.State
import io.moj.mobile.android.fleet.library.mapManager.CameraHelper as CameraAnimator
import app.map.feature.MapFeature
import app.map.feature.MapFeatureManager
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.fleet.marker.MapUtils as MapStyleHelper
import maputil.PolylineFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewanim.animateVisibility
import kotlin.math.max
import kotlin.math.min
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import tripmap.TripMapState

/**
 * The fragment is itself the listener it registers with the map, the feature manager, the expander
 * and the label containers, so every callback below lands on this one instance.
 */
class VehicleTripDetailsFragment :
	BaseFragment(),
	OnMapReadyCallback,
	ClusterManager.OnClusterItemClickListener<MapFeature>,
	GoogleMap.OnInfoWindowCloseListener,
	GoogleMap.OnMapClickListener,
	GoogleMap.OnMapLoadedCallback,
	ViewExpander.OnStateChangeListener,
	View.OnClickListener {

	private val navArgs: VehicleTripDetailsFragmentArgs by navArgs()
	/**
	 * The view model is created through Koin on first access, with the trip details DTO from the
	 * navigation arguments as its parameter.
	 */
	private val viewModel: VehicleTripDetailsVM by viewModel { parametersOf(navArgs.vehicleTripDetailsDTO) }
	private val picasso by inject<Picasso>()
	/**
	 * Lazy, so resources are read only on first use, after the fragment is attached.
	 */
	private val mapCameraAnimTime by lazy (::getMapCameraAnimTime)
	private val mapCameraBoundsPadding by lazy (::getMapCameraBoundsPadding)

	/**
	 * Set in onCreateView and cleared in onDestroyView; the binding!! reads elsewhere assume they
	 * run while a view exists.
	 */
	private var binding: FragmentVehicleTripDetailsBinding? = null
	/**
	 * Created only in onMapLoaded, which is why onDestroyView checks isInitialized before
	 * releasing it.
	 */
	private lateinit var mapFeatureManager: MapFeatureManager
	/**
	 * Assigned in onMapReady; the event-type observer and applyExpanderState can run earlier and
	 * check isInitialized first.
	 */
	private lateinit var googleMap: GoogleMap
	/**
	 * Created in onCreate and kept when the view is destroyed, so its view and listener are
	 * rewired in onViewCreated and unhooked in onDestroyView.
	 */
	private lateinit var mapViewExpander: ViewExpander

	/**
	 * Set in onMapLoaded; until then fitCameraToBounds does nothing.
	 */
	private lateinit var cameraHelper: CameraAnimator
	/**
	 * The first map state update fits the camera without animation and may preselect crash events;
	 * later updates leave the camera alone.
	 */
	private var hasFittedCamera = false
	/**
	 * A fragment field, not a view field, so the title fade runs once per fragment instance even
	 * when the view is recreated.
	 */
	private var hasAnimatedIn = false
	/**
	 * The polylines drawn by the last map state; they are removed before redrawing and their
	 * points feed the camera bounds.
	 */
	private var mapOverlays: List<Polyline>? = null
	private var selectedFeature: Marker? = null
	/**
	 * Set when an unselected event marker is clicked; the next map state update opens the info
	 * window of the single selected event feature and then clears it.
	 */
	private var pendingEventSelection = false

	@SuppressLint("ClickableViewAccessibility")
	private val mapTouchListener = View.OnTouchListener { touchedView, _ ->
		touchedView.parent.requestDisallowInterceptTouchEvent(true)
		false
	}
	/**
	 * Posted 100 ms after an info window closes; clearSelectedFeature removes it, so picking
	 * another marker within that delay cancels the refit.
	 */
	private val pendingMapUpdate = Runnable {
		fitCameraToBounds(animate = true)
	}

	private fun clearSelectedFeature() {
		// Drops any queued refit before hiding the window, so a closing window does not move the
		// camera away from a newly chosen marker.
		view?.removeCallbacks(pendingMapUpdate)
		selectedFeature?.hideInfoWindow()
		selectedFeature = null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Reads the expander state written under the same key in onSaveInstanceState; with no
		// saved state the map starts collapsed.
		val savedState: State = savedInstanceState?.getParcelable("state_view_expander_state") ?: State.Collapsed

		mapViewExpander = ViewExpander(savedState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentVehicleTripDetailsBinding.inflate(layoutInflater, container, false)
		this.binding = binding

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		if (::mapFeatureManager.isInitialized) {
			mapFeatureManager.release()
		}

		// Runs the expander's detach handling for the old view, then removes its listener and
		// reference, so the retained expander does not hold the destroyed view.
		mapViewExpander.run {
			attachedView?.let { onViewDetachedFromWindow(it) }

			attachedView?.removeOnAttachStateChangeListener(mapViewExpander)
			attachedView = null
		}

		this.binding = null
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		outState.putParcelable("state_view_expander_state", mapViewExpander.state)
	}

	override fun onStart() {
		super.onStart()

		if (!hasAnimatedIn) {
			hasAnimatedIn = true

			val binding = binding!!
			binding.tripTitleText.alpha = 0f
			binding.tripTitleText.visibility = View.VISIBLE
			binding.tripTitleText.animate()
				.alpha(1f)
				.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
				.withEndAction {
					view?.requestLayout()
				}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val binding = binding!!
		// The toolbar becomes the action bar with an empty title; the visible title is the
		// faded-in trip title text.
		requireCompatActivity().setSupportActionBar(binding.toolbar)
		requireCompatActivity().supportActionBar?.setTitle("")

		binding.toolbar.setNavigationOnClickListener {
			findNavController().navigateUp()
		}

		// Removes the listener from any previous view before attaching to the new map container,
		// so the expander is never registered twice.
		mapViewExpander.run {
			attachedView?.removeOnAttachStateChangeListener(this)
			attachedView = binding.mapContainer
			attachedView?.addOnAttachStateChangeListener(this)
		}
		mapViewExpander.listener = this

		// Applies the restored state at once, so an expanded map after recreation gets its height
		// and gestures without waiting for a state change.
		applyExpanderState(mapViewExpander.state)
		binding.separatorView.setOnTouchListener(mapTouchListener)
		// The crash label is shown only when the trip has crash events; a missing DTO value hides
		// it.
		binding.infractionLabels.tripDetailsInfractionLabelCrashContainer.isVisible =
			viewModel.vehicleTripDetailsDTO.value?.tripDTO?.crashDetectedEvents?.isNotEmpty() == true
		binding.infractionLabels.fourthLabelContainer.setOnClickListener(this)
		binding.infractionLabels.thirdLabelContainer.setOnClickListener(this)
		binding.infractionLabels.secondLabelContainer.setOnClickListener(this)
		binding.infractionLabels.tripDetailsInfractionLabelCrashContainer.setOnClickListener(this)

		binding.tripDetailsItem.icon.setOnClickListener {
			clearSelectedFeature()
		}

		binding.collapseTriggerView.setOnClickListener {
			mapViewExpander.collapse()
		}

		// Reuses the map fragment the child manager restored, and creates one only when none
		// exists, so recreation does not stack map fragments.
		val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment
			?: SupportMapFragment().also { newFragment -> childFragmentManager.commit { replace(R.id.mapView, newFragment) } }
		mapFragment.getMapAsync(this)

		viewModel.vehicleTripDetailsDTO.observe(viewLifecycleOwner) { vehicleTripDetailsDTO ->
			val tripDTO = vehicleTripDetailsDTO!!.tripDTO
			val binding = binding!!

			binding.tripDateText.text = tripDTO.tripStartDateMedium

			binding.tripDetailsItem.apply {
				fourthText.text = tripDTO.tripStartAddress
				fifthText.text = tripDTO.tripStartTime
				firstText.text = tripDTO.tripEndAddress
				secondText.text = tripDTO.tripEndTime
			}

			val vehicleImageUrl = vehicleTripDetailsDTO.vehicleDTO.imageUrl
			// With no image URL, any pending load into the view is cancelled so a late result
			// cannot replace the default car icon.
			if (!vehicleImageUrl.isNullOrBlank()) {
				picasso.loadImage(vehicleImageUrl, false)
					.apply {
						placeholder(R.drawable.car_default_image_desaturate)
						fit()
						centerCrop()

						error(R.drawable.car_icon)
						into(binding.infractionIcon, null)
					}
			} else {
				picasso.cancelRequest(binding.infractionIcon)
				binding.infractionIcon.setImageResource(R.drawable.car_icon)
			}

			// Unassigned driver id
			val isDriverUnassigned = tripDTO.driverId.takeUnless { id -> id.isBlank() } == "00000000-0000-0000-0000-000000000000"

			val tripMapIcon = binding.tripMapIcon
			if (!isDriverUnassigned) {
				binding.tripDetailsItem.thirdText.text = getString(R.string.trip_details_driver_name, tripDTO.driverDisplayName)
				binding.tripDetailsItem.icon.isVisible = false
				tripMapIcon.isVisible = true

				// Same pattern as the vehicle image: a blank URL cancels pending loads and shows
				// the default driver drawable.
				val driverImageUrl = tripDTO.driverProfileImageUrl
				if (!driverImageUrl.isNullOrBlank()) {
					picasso.load(driverImageUrl)
						.apply {
							transform(ProfileImageTransformation())
							fit()
							centerInside()

							error(R.drawable.driver)
							into(tripMapIcon, null)
						}
				} else {
					picasso.cancelRequest(tripMapIcon)
					tripMapIcon.setImageResource(R.drawable.driver)
				}
			} else {
				binding.tripDetailsItem.thirdText.text = getString(R.string.trip_details_driver_name, getString(R.string.unassigned_driver))
				binding.tripDetailsItem.icon.isVisible = true
				tripMapIcon.isVisible = false
			}

			binding.run {
				durationText.text = tripDTO.formattedDistance
				maxSpeedText.text = tripDTO.formattedDuration
				distanceText.text = tripDTO.averageSpeedFormatted
				tripRowText.text = tripDTO.maxSpeedFormatted

				// Fuel efficiency is formatted in the user's measurement unit; a missing value
				// shows the unknown text.
				averageSpeedText.text = tripDTO.fuelEfficiency
					?.let { fuelEfficiency ->
						viewModel.userMeasurementUnit.formatFuelEfficiency(fuelEfficiency.value, fuelEfficiency.unit)
					}
					?: viewModel.context.getString(R.string.unknown_text)

				tripNotesText.text = (tripDTO.maxRPM?.toString() ?: getString(R.string.unknown_text))
			}

			binding.startTimeText.text = requireContext().getString(R.string.idle_mins_formatted_template, (tripDTO.idlingMins).toString())

			binding.infractionLabels.apply {
				firstLabel.setText(tripDTO.harshAccelerationCount)
				fourthLabel.text = tripDTO.overSpeedLimitMinsStr
				thirdLabel.setText(tripDTO.harshDecelerationCount)
				secondLabel.text = tripDTO.crashDetectedEvents.size.toString()
			}
		}

		// Keeps label selection and the expander in step with the selected event type from the
		// view model.
		viewModel.selectedEventType.observe(viewLifecycleOwner) { eventType ->
			val binding = binding!!

			// Toggle the event label selection
			binding.infractionLabels.apply {
				fourthLabelContainer.isSelected = eventType == RAPID_ACCEL
				secondLabelContainer.isSelected = eventType == HARSH_BREAK
				thirdLabelContainer.isSelected = eventType == SPEED_VIOLATION
				tripDetailsInfractionLabelCrashContainer.isSelected = eventType == CRASH_DETECTED
			}

			// This observer can fire before the map is ready; label selection still updates, but
			// the expander is left untouched.
			if (!::googleMap.isInitialized || !::mapViewExpander.isInitialized) {
				return@observe
			}

			val state = mapViewExpander.state

			// A selection made while collapsed expands the map; clearing it while expanded
			// collapses the map; other combinations, such as an animating expander, change
			// nothing.
			if (state is State.Collapsed && eventType != null) {
				resetExpanderHeight()
			} else if (eventType == null && state is State.Expanded) {
				// No trip event is selected any more, so the expanded map is collapsed again
				mapViewExpander.collapse()
			}
		}
	}

	override fun onInfoWindowClose(marker: Marker) {
		// Refits the camera shortly after an info window closes, unless clearSelectedFeature
		// cancels it first.
		view?.postDelayed(pendingMapUpdate, 100)
	}

	override fun onMapReady(map: GoogleMap) {
		val context = requireContext()
		googleMap = map

		MapStyleHelper.setMapStyle(googleMap, context)

		googleMap.clear()
		// Gestures start on only when the map is already expanded; later changes go through
		// applyExpanderState.
		googleMap.uiSettings.setAllGesturesEnabled(mapViewExpander.state is State.Expanded)
		googleMap.setOnMapClickListener(this)
		googleMap.setOnMapLoadedCallback(this)
		googleMap.setOnInfoWindowCloseListener(this)
	}

	override fun onMapLoaded() {
		// The map can finish loading after the view is gone; drawing is skipped then.
		if (view == null || context == null) {
			return
		}

		val context = requireContext()

		mapFeatureManager = MapFeatureManager(context, googleMap, picasso, null)
		mapFeatureManager.itemFilter = this

		googleMap.setOnMarkerClickListener(mapFeatureManager)
		cameraHelper = CameraAnimator(googleMap)

		googleMap.setInfoWindowAdapter(TripEventInfoWindowAdapter(requireContext(), mapFeatureManager, googleMap))

		binding!!.previousTripButton.setOnClickListener { findNavController().navigateUp() }

		// Registered here rather than in onViewCreated so every update can use the feature manager
		// and camera helper created just above.
		viewModel.tripDetailsMapVOView.observe(viewLifecycleOwner) { tripDetailsMapState ->

			clearSelectedFeature()

			// The vehicle marker, when present, goes first, followed by the features of every type
			// flattened into one list.
			mapFeatureManager.addFeatures(ArrayList<MapFeature>().apply {
				tripDetailsMapState.vehicleMarker?.let { vehicleMarker -> add(vehicleMarker) }
				addAll(tripDetailsMapState.featureMap.values.flatten())
			})

			mapFeatureManager.updateMarkers()

			// The previous polylines are removed first so redraws do not stack copies of the
			// route.
			mapOverlays?.forEach(Polyline::remove)

			mapOverlays = mutableListOf<Polyline>().apply {
				val path = tripDetailsMapState.path
				// A route polyline is drawn only with at least two points; a single point gives no
				// line.
				if (path.size > 1) {
					add(googleMap.addPolyline(PolylineFactory.createRoutePolyline(
						requireContext(),
						path,
						ZPosition.PARKED.z
					)))
				}

				// Each speed-risk segment becomes its own polyline in the speed-violation colour,
				// with 0 as the fallback if the attribute cannot be resolved.
				addAll(tripDetailsMapState.segments.map { segment ->
					googleMap.addPolyline(
						PolylineOptions()
							.zIndex(ZPosition.PARKED.z)
							.color(MaterialColors.getColor(requireContext(), SPEED_VIOLATION.colorAttrRes, 0))
							.addAll(segment)
					)
				})
			}

			// On the first update only, the camera jumps to the bounds and a trip with crash
			// events gets the crash type selected.
			if (!hasFittedCamera) {
				hasFittedCamera = true
				fitCameraToBounds(animate = false)

				// Preselects the crash events when the trip has any
				if (viewModel.vehicleTripDetailsDTO.value?.tripDTO?.crashDetectedEvents?.isNotEmpty() == true) {
					viewModel.selectTripEventType(CRASH_DETECTED)
				}
			}

			if (pendingEventSelection) {
				val eventFeatures = mapFeatureManager.getAllFeatures().filterIsInstance<TripEventMapFeature>()

				// The info window opens only when exactly one event feature is selected; with none
				// or several, no window opens.
				with(eventFeatures.filter { feature -> feature.selected }) {
					if (size != 1) {
						return@with
					}

					mapFeatureManager.getMarker(first())?.run {
						clearSelectedFeature()
						selectedFeature = this

						showInfoWindow()
					}
				}
			}

			// Cleared whether or not a window opened, so a stale request does not carry into later
			// updates.
			pendingEventSelection = false

			// Hides the loading placeholder at once, since visibility defaults to false and the
			// duration is 0.
			animateVisibility(binding!!.mapLoadPlaceholder, duration = 0L)
		}
	}

	/**
	 * Expanded: a map tap clears the selection. Collapsed: a tap expands the map and refits the
	 * camera right away. While animating, taps are ignored.
	 */
	override fun onMapClick(latLng: LatLng) {
		val state = mapViewExpander.state

		when (state) {
			is State.Expanded -> {
				clearSelectedFeature()
				viewModel.deselectTripEvents()
			}

			State.Collapsed -> {
				resetExpanderHeight()
				pendingMapUpdate.run()
			}

			else -> Unit
		}
	}

	/**
	 * An unselected event marker is selected through the view model, and its info window waits for
	 * the next map state via pendingEventSelection. An already selected one reopens its window
	 * directly. Any other feature clears event selection. Returning true marks the click as
	 * handled.
	 */
	override fun onClusterItemClick(feature: MapFeature): Boolean {
		if (feature is TripEventMapFeature) {
			if (!feature.selected) {
				pendingEventSelection = true
				viewModel.selectTripEvent(feature)
			} else {
				clearSelectedFeature()
				mapFeatureManager.getMarker(feature)?.run {
					clearSelectedFeature()
					selectedFeature = this
					showInfoWindow()
				}
			}
		} else {
			viewModel.deselectTripEvents()
		}

		return true
	}

	override fun onStateChanged(state: State) {
		applyExpanderState(state)
	}

	/**
	 * Each label toggles: tapping a selected label clears all event selection, otherwise it
	 * selects that label's event type.
	 */
	override fun onClick(v: View) {
		when (v.id) {
			R.id.fourth_label_container -> {
				if (!v.isSelected) viewModel.selectTripEventType(RAPID_ACCEL) else viewModel.deselectTripEvents()
			}

			R.id.second_label_container -> {
				if (!v.isSelected) viewModel.selectTripEventType(HARSH_BREAK) else viewModel.deselectTripEvents()
			}

			R.id.third_label_container -> {
				if (!v.isSelected) viewModel.selectTripEventType(SPEED_VIOLATION) else viewModel.deselectTripEvents()
			}

			R.id.first_label_container -> {
				if (!v.isSelected) viewModel.selectTripEventType(CRASH_DETECTED) else viewModel.deselectTripEvents()
			}
		}
	}

	@JvmName("readMapCameraBoundsPadding") // the lazy property of the same name has this JVM getter
	private fun getMapCameraBoundsPadding() = resources.getDimensionPixelSize(R.dimen.mapCameraBoundsPadding)

	@JvmName("readMapCameraAnimTime") // the lazy property of the same name has this JVM getter
	private fun getMapCameraAnimTime() = resources.getInteger(android.R.integer.config_shortAnimTime)

	/**
	 * Updates the views and the map gestures to match the given expander state.
	 */
	private fun applyExpanderState(state: State) {

		// The expander is animating
		if (state == State.Collapsing || state == State.Expanding) {
			with(binding!!) {
				separatorView.isVisible = false

				// Disable the map gestures
				if (::googleMap.isInitialized) {
					googleMap.uiSettings.setAllGesturesEnabled(false)
				}

				headerLayout.isVisible = true
			}

			// The expander settled in the collapsed state
		} else if (state == State.Collapsed) {
			with(binding!!) {
				separatorView.isVisible = false

				// Hide the collapse button
				animateVisibility(collapseTriggerView, false, 100L)

				if (::googleMap.isInitialized) {
					// Disable the map gestures
					googleMap.uiSettings.setAllGesturesEnabled(false)
					// Collapsing shrinks the map, so the camera is refitted with animation once
					// the map is ready.
					fitCameraToBounds(animate = true)
				}

				// Reset event label selection
				infractionLabels.apply {
					fourthLabelContainer.isSelected = false
					secondLabelContainer.isSelected = false
					thirdLabelContainer.isSelected = false
				}

				headerLayout.isVisible = true
			}

			// The expander settled in the expanded state
		} else if (state is State.Expanded) {
			with(binding!!) {
				separatorView.isVisible = true

				// Show the collapse button
				animateVisibility(collapseTriggerView, true, 100L)

				// Enable the map gestures
				if (::googleMap.isInitialized) {
					googleMap.uiSettings.setAllGesturesEnabled(true)
				}

				headerLayout.isVisible = false

				// Keep the map at the expanded height
				mapContainer.updateLayoutParams {
					// Holds the expanded height from the state, so the layout matches it after
					// recreation too.
					height = state.height
				}
			}
		}
	}

	/**
	 * Until onMapLoaded has created the camera helper, this does nothing.
	 */
	private fun fitCameraToBounds(animate: Boolean) {
		if (::cameraHelper.isInitialized) {
			// Fit the camera to the markers and path
			val boundsLatLngs = mutableListOf<LatLng>().apply {
				// Bounds cover every feature position plus every point of every drawn polyline;
				// for example, 3 markers and polylines of 10 and 4 points give 17 positions.
				addAll(mapFeatureManager.getAllFeatures().map { feature -> feature.getPosition() })
				mapOverlays?.map { polyline -> polyline.points }?.flatten()?.let { path -> addAll(path) }
			}

			val camera = CameraAnimator.Update.Bounds(
				boundsLatLngs,
				mapCameraBoundsPadding,
				16f,
				if (animate) {
					mapCameraAnimTime
				} else {
					// A zero duration makes the first fit a jump rather than an animation.
					0
				}
			)

			cameraHelper.animateCamera(camera)
		}
	}

	/**
	 * Expands the map to the visible scroll area above the trip summary and scrolls back to the top.
	 */
	private fun resetExpanderHeight() {
		val rect = Rect()

		with(binding!!) {
			tripScrollView.getHitRect(rect)

			mapContainer.apply {
				// Uses the absolute height of the scroll view's hit rect; for example, top 200 and
				// bottom 1400 give 1200, and a 400 px summary leaves an expanded height of 800.
				val maxSize = max(rect.bottom, rect.top) - min(rect.bottom, rect.top)
				val expanderHeight = maxSize - tripSummaryLayout.height
				mapViewExpander.setExpandedHeight(expanderHeight)
			}

			// Scrolls to the top so the newly expanded map is in view.
			tripScrollView.smoothScrollTo(0, 0)
		}
	}
}

// The names this screen reads its views, view model, trip, map state and helpers by.
private val FragmentVehicleTripDetailsBinding.toolbar get() = toolBar
private val FragmentVehicleTripDetailsBinding.tripScrollView get() = scrollView
/**
 * These findViewById lookups run on every access and throw if the id is missing from the layout.
 */
private val FragmentVehicleTripDetailsBinding.tripTitleText get() = root.findViewById<TextView>(R.id.trip_title_text)!!
private val FragmentVehicleTripDetailsBinding.mapContainer get() = root.findViewById<FrameLayout>(R.id.map_container)!!
private val FragmentVehicleTripDetailsBinding.collapseTriggerView get() = root.findViewById<View>(R.id.collapse_trigger_view)!!
private val FragmentVehicleTripDetailsBinding.mapLoadPlaceholder get() = root.findViewById<View>(R.id.map_load_placeholder)!!
private val FragmentVehicleTripDetailsBinding.tripRowText get() = root.findViewById<TextView>(R.id.trip_row_text)!!
private val VehicleTripDetailsVM.vehicleTripDetailsDTO get() = vehicleTripDetailsDTOView
private val VehicleTripDetailsVM.selectedEventType get() = selectedEventTypeView
private val VehicleTripDetailsVM.context get() = userMeasurementUnit.context
private val TripDTO.fuelEfficiency get() = fuelEfficiencyDTO
private val io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO.VehicleDTO.imageUrl get() = vehicleImageUrl
private val TripMapState.vehicleMarker get() = currentLocationMarker
private val TripMapState.featureMap get() = featuresByType
private val TripMapState.path get() = tripPolyline
private val TripMapState.segments get() = speedRiskPolylines
private val State.Expanded.height get() = expandedHeight
/**
 * Maps the expander's view property, which onViewCreated and onDestroyView swap and clear.
 */
private var ViewExpander.attachedView: View?
	get() = view
	set(value) { view = value }
// The map grows to the given height from the collapsed state.
private fun ViewExpander.setExpandedHeight(height: Int) = expand(height)
private fun MapFeatureManager.getAllFeatures() = allFeatures
private fun CameraAnimator.animateCamera(update: CameraAnimator.Update) = move(update)
/**
 * Throws a ClassCastException if the host activity is not an AppCompatActivity.
 */
private fun Fragment.requireCompatActivity() = requireActivity() as AppCompatActivity
/**
 * visible defaults to false, so calls that omit it hide the view.
 */
private fun animateVisibility(view: View, visible: Boolean = false, duration: Long) = view.animateVisibility(visible, duration)
