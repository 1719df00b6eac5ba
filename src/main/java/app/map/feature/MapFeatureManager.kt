/*
 * Shows map features on a Google map. Ready features go into the cluster manager, and the others
 * get plain markers of their own. addFeatures replaces the whole set, keeps one Picasso target per
 * image URL and starts loads only for URLs it has not seen before. Each target callback calls
 * updateMarkers, which moves features between the clustered set and the plain-marker map as their
 * readiness and image state change, then reclusters. The renderer reads image states through
 * getFeatureStyle, and each camera idle feeds the zoom into both the renderer and the clustering
 * distance.
 */
package app.map.feature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import app.map.feature.LoadableImageState.IdleState
import app.map.feature.LoadableImageState.LoadingState

/**
 * Acts as its own cluster and item click listener and forwards both to the optional filters, which
 * answer false when unset.
 */
class MapFeatureManager(
    private val context: Context,
    private val googleMap: GoogleMap,
    private val picasso: Picasso,
    val config: ClusterConfig?,
) : ClusterManager<MapFeature>(context, googleMap),
    ClusterManager.OnClusterClickListener<MapFeature>,
    ClusterManager.OnClusterItemClickListener<MapFeature> {

    /**
     * The zoom threshold decides when groups draw as clusters, the function maps a zoom level to
     * the clustering distance, and the render function styles each cluster marker.
     */
    class ClusterConfig(
        val zoomThreshold: Float,
        val maxDistanceBetweenItemsFunc: (Float) -> Int,
        val clusterRenderFunc: (
            context: Context,
            cluster: Cluster<MapFeature>,
            markerOptions: MarkerOptions,
        ) -> Unit,
    )

    /**
     * A null config turns clustering off, so every item is drawn as its own marker.
     */
    class FeatureRenderer(
        val context: Context,
        googleMap: GoogleMap,
        val mapFeatureManager: MapFeatureManager,
        val config: ClusterConfig?,
    ) : DefaultClusterRenderer<MapFeature>(context, googleMap, mapFeatureManager) {
        /**
         * Starts at 0, so before the first camera idle any positive threshold lets groups cluster.
         */
        var currentZoom: Float = 0f

        override fun onBeforeClusterItemRendered(
            item: MapFeature,
            markerOptions: MarkerOptions,
        ) {
            // Image features are drawn with the state of the shared target for their URL, not with
            // their own stored state.
            if (item is LoadableImageMapFeature) {
                item.applyToMarkerOptions(
                    context,
                    markerOptions,
                    mapFeatureManager.getFeatureStyle(item)
                )
            } else {
                item.applyToMarkerOptions(context, markerOptions)
            }
        }

        override fun onBeforeClusterRendered(
            cluster: Cluster<MapFeature>,
            markerOptions: MarkerOptions,
        ) {
            config?.clusterRenderFunc?.invoke(context, cluster, markerOptions)
        }

        override fun shouldRenderAsCluster(cluster: Cluster<MapFeature>): Boolean {
            // Without a config, groups are never drawn as clusters.
            config ?: return false

            // With minClusterSize 2 and a threshold of 14, two nearby items are drawn as a cluster
            // at zoom 12 and as two markers at zoom 15.
            return cluster.size >= minClusterSize &&
                    currentZoom < config.zoomThreshold
        }
    }

    var clusterFilter: ClusterManager.OnClusterClickListener<MapFeature>? = null
    var itemFilter: ClusterManager.OnClusterItemClickListener<MapFeature>? = null

    /**
     * Features that are ready and held by the cluster manager.
     */
    private val features = HashSet<MapFeature>()
    /**
     * Features that are not ready and sit outside the clustering; the value stays null until
     * updateMarkers adds a marker for it.
     */
    internal val markers = HashMap<MapFeature, Marker?>()
    /**
     * Holds clustered features first and then the others; a feature that updateMarkers moves is
     * appended at the end.
     */
    private val orderedFeatures = ArrayList<MapFeature>()
    /**
     * Markers are collected here and removed only after all the features have been moved.
     */
    private val markersToRemove = HashSet<Marker>()
    /**
     * Holds one target per image URL, so every feature with that URL shares it; the map also keeps
     * each target strongly reachable, since Picasso holds targets only weakly.
     */
    private val targetsByKey = HashMap<String, IconTarget>()

    /** The image targets by image URL, the Picasso and the context the features load with (the vehicle overview restarts the loads). */
    internal val imageTargets: HashMap<String, IconTarget> get() = targetsByKey
    internal val imageLoader: Picasso get() = picasso
    internal val featureContext: Context get() = context

    /**
     * Once set, getFeatureStyle answers IdleState and target callbacks stop calling updateMarkers.
     */
    private var released = false

    init {
        renderer =
            FeatureRenderer(
                context = context,
                googleMap = googleMap,
                mapFeatureManager = this,
                config = config,
            ).apply {
                minClusterSize = 2
            }

        setOnClusterClickListener(this@MapFeatureManager)
        setOnClusterItemClickListener(this@MapFeatureManager)

        // Camera idle events reach onCameraIdle below, which keeps the zoom-dependent settings
        // current.
        googleMap.setOnCameraIdleListener(this@MapFeatureManager)
    }

    override fun onCameraIdle() {
        (renderer as FeatureRenderer).run {
            val zoom = googleMap.cameraPosition.zoom

            // Both the zoom and the new distance are set before super.onCameraIdle reclusters, so
            // that pass already uses them.
            currentZoom = zoom
            config?.run {
                // update the distance based on the zoom level.
                maxDistanceBetweenItemsFunc(zoom).run {
                    algorithm.setMaxDistanceBetweenClusteredItems(this)
                }
            }
        }

        super.onCameraIdle()
    }

    /**
     * Leaves targetsByKey alone, so image loads keep running; addFeatures reconciles them
     * afterwards.
     */
    fun clearAll() {
        clearItems()

        features.clear()
        ArrayList(markers.values).forEach {
            it?.remove()
        }
        markers.clear()
        orderedFeatures.clear()
    }

    override fun onClusterClick(cluster: Cluster<MapFeature>): Boolean {
        return clusterFilter?.onClusterClick(cluster) ?: false
    }

    /**
     * Plain markers are found by a linear scan of the marker map; any other marker goes to the
     * cluster manager's own handling.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val feature = markers.firstNotNullOfOrNull {
            if (marker == it.value) {
                it.key
            } else {
                null
            }
        }

        return if (feature == null) {
            super.onMarkerClick(marker)
        } else {
            itemFilter?.onClusterItemClick(feature) ?: false
        }
    }

    override fun onClusterItemClick(feature: MapFeature): Boolean {
        return itemFilter?.onClusterItemClick(feature) ?: false
    }

    /**
     * Cancels every pending image load, then removes the tracked features and clears everything
     * from the map.
     */
    fun release() {
        released = true
        targetsByKey.values.forEach { target -> picasso.cancelRequest(target) }
        targetsByKey.clear()
        clearAll()
        googleMap.clear()
    }

    /**
     * Returns a new set that joins the clustered features and the plain-marker features.
     */
    val allFeatures: Set<MapFeature>
        get() = features + markers.keys

    /**
     * A plain-marker entry whose marker is still null falls through to the renderer's lookup.
     */
    fun getMarker(abstractMapFeature: MapFeature): Marker? {
        return markers[abstractMapFeature]
            ?: (renderer as DefaultClusterRenderer<MapFeature>).getMarker(abstractMapFeature)
    }

    /**
     * Every call starts over from clearAll. Ready items are clustered, and the rest are put in the
     * marker map with null placeholders for updateMarkers to fill.
     */
    fun addFeatures(items: Collection<MapFeature>) {
        clearAll()

        items.filter { item -> item.isReady }
            .run {
                addItems(this)

                features.addAll(this)
                // features that are not ready get a plain marker outside of the clustering
                val notReadyFeatures = items - this

                notReadyFeatures.forEach { item -> markers[item] = null }

                orderedFeatures.addAll(this)
                orderedFeatures.addAll(notReadyFeatures)
            }

        // Example: ready A and not-ready B use u1, C uses u2, and u2 and u3 are already held; then
        // u3 is cancelled, u2 is kept, and only u1 gets a new target, loaded once through A.
        val imagesByUrl = items
            .filterIsInstance<LoadableImageMapFeature>()
            .groupBy { feature -> feature.imageUrl }

        val newImages = imagesByUrl - targetsByKey.keys

        // cancel the requests of images that are no longer used
        (targetsByKey - imagesByUrl.keys)
            .forEach { (key, target) ->
                picasso.cancelRequest(target)
                targetsByKey.run {
                    remove(key)
                }
            }

        val requests = newImages
            .mapValues { (_, urlFeatures) -> urlFeatures to IconTarget() }
            .map { (key, value) -> Triple(key, value.first.first(), value.second) }

        // toMap writes the new URL-to-target pairs into targetsByKey.
        requests
            .map { (key, _, target) -> key to target }
            .toMap(targetsByKey)

        requests
            .forEach { (_, feature, target) ->
                feature.createRequest(context, picasso)?.into(target)
            }

        // Features whose stored state no longer matches their target are moved, and markers are
        // drawn.
        updateMarkers()
    }

    /**
     * Features that share a URL also share the answer, because the lookup is by imageUrl.
     */
    fun getFeatureStyle(feature: LoadableImageMapFeature): LoadableImageState {
        if (this.released) {
            return IdleState
        }

        val target = targetsByKey[feature.imageUrl]

        return target?.style ?: IdleState
    }

    /**
     * First collects clustered features whose stored image state is out of step with their target
     * or that are no longer ready, and plain-marker features that are out of step or have become
     * ready; each is then taken out of every collection and put back where its readiness now
     * places it.
     */
    fun updateMarkers() {
        // clustered features whose image changed or that are no longer ready
        val featuresToRemove = ArrayList<MapFeature>()
        for (clusteredFeature in this.features) {
            var shouldRemove = false
            if (clusteredFeature is LoadableImageMapFeature) {
                if (clusteredFeature.state != getFeatureStyle(clusteredFeature)) {
                    shouldRemove = true
                }
            }
            val isReady = clusteredFeature.isReady
            if (shouldRemove || !isReady) {
                featuresToRemove.add(clusteredFeature)
            }
        }
        // plain marker features whose image changed or that became ready
        val featuresToReAdd = ArrayList<MapFeature>()
        for (markerFeature in markers.keys) {
            var shouldReAdd = false
            if (markerFeature is LoadableImageMapFeature) {
                if (markerFeature.state != getFeatureStyle(markerFeature)) {
                    shouldReAdd = true
                }
            }
            val isMarkerReady = markerFeature.isReady
            if (shouldReAdd || isMarkerReady) {
                featuresToReAdd.add(markerFeature)
            }
        }
        val featuresToUpdate = featuresToReAdd + featuresToRemove

        for (toUpdate in featuresToUpdate) {
            removeItem(toUpdate)

            features.remove(toUpdate)
            // An old plain marker is only queued here and is removed from the map after the loop.
            markers.remove(toUpdate)?.let { marker -> markersToRemove.add(marker) }
            orderedFeatures.remove(toUpdate)

            // Syncing the stored state means the next call no longer sees a mismatch for this
            // feature.
            if (toUpdate is LoadableImageMapFeature) {
                toUpdate.state = getFeatureStyle(toUpdate)
            }

            if (toUpdate.isReady) {
                addItem(toUpdate)

                features.add(toUpdate)
            } else {
                markers[toUpdate] = null
            }

            orderedFeatures.add(toUpdate)
        }

        markersToRemove.forEach { marker -> marker.remove() }
        markersToRemove.clear()

        // refresh the visible plain markers in place, create the missing ones
        for (feature in markers.keys) {
            val marker = markers[feature]
            // A visible existing marker is restyled in place; a null or hidden one is replaced by
            // a new marker from the map.
            if (marker != null && marker.isVisible) {
                if (feature is LoadableImageMapFeature) {
                    feature.applyToMarker(context, marker, getFeatureStyle(feature))
                    continue
                }
                feature.applyToMarker(context, marker)
                continue
            }

            if (feature is LoadableImageMapFeature) {
                val options = MarkerOptions()
                feature.applyToMarkerOptions(context, options, getFeatureStyle(feature))
                markers[feature] = googleMap.addMarker(options)
                continue
            }

            val options = MarkerOptions()
            feature.applyToMarkerOptions(context, options)
            markers[feature] = googleMap.addMarker(options)
        }

        // Redraws the clustered features, whose renderer reads the current target styles.
        cluster()
    }

    /**
     * A target moves from IdleState to LoadingState, then to Success or Error, and each step
     * redraws the markers while the manager is not released.
     */
    inner class IconTarget : Target {

        var style: LoadableImageState = IdleState

        override fun onPrepareLoad(drawable: Drawable?) {
            style = LoadingState
            if (!this@MapFeatureManager.released) {
                updateMarkers()
            }
        }

        /**
         * The drawable wraps an immutable ARGB_8888 copy of the loaded bitmap.
         */
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            style = LoadableImageState.Success(
                bitmapDrawable = BitmapDrawable(
                    context.resources,
                    bitmap.copy(Bitmap.Config.ARGB_8888, false)
                )
            )

            if (!this@MapFeatureManager.released) {
                updateMarkers()
            }
        }

        override fun onBitmapFailed(e: Exception, drawable: Drawable?) {
            style = LoadableImageState.Error(e)
            if (!this@MapFeatureManager.released) {
                updateMarkers()
            }
        }
    }
}
