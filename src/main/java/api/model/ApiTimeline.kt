/*
 * Gson models of one alert timeline entry and the objects nested in it. Each field reads its
 * PascalCase JSON key first and takes the camelCase key as an alternate, so a payload in either
 * casing fills the same property. ApiTimeline is the root and holds the nested types as its actor,
 * location, origin, object and icon parts. A key missing from the JSON leaves its field null,
 * whatever the Kotlin default says, because Gson does not call these constructors.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * One alert timeline entry as the API sends it; every part may be missing.
 */
data class ApiTimeline(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String,
        @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
        @SerializedName(value = "TimelineType", alternate = ["timelineType"]) val timelineType: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null,
        @SerializedName(value = "Summary", alternate = ["summary"]) val summary: String? = null,
        @SerializedName(value = "Actor", alternate = ["actor"]) val actor: ApiTimelineActor? = null,
        @SerializedName(value = "Location", alternate = ["location"]) val location: ApiTimelineLocation? = null,
        @SerializedName(value = "Origin", alternate = ["origin"]) val origin: ApiTimelineOrigin? = null,
        @SerializedName(value = "Target", alternate = ["target"]) val target: ApiTimelineTarget? = null,
        @SerializedName(value = "Object", alternate = ["object"]) val `object`: ApiTimelineObject? = null,
        @SerializedName(value = "Result", alternate = ["result"]) val result: ApiTimelineResult? = null,
        @SerializedName(value = "Icon", alternate = ["icon"]) val icon: ApiTimelineBase? = null,
        @SerializedName(value = "StartTime", alternate = ["startTime"]) val startTime: String? = null,
        @SerializedName(value = "Published", alternate = ["published"]) val published: String? = null,
        @SerializedName(value = "DriverScore", alternate = ["driverScore"]) val driverScore: Double? = null,
        @SerializedName(value = "AverageDriverScore", alternate = ["averageDriverScore"]) val averageDriverScore: Double? = null
)

/**
 * The bare id, type and name triple; ApiTimeline uses it for its icon.
 */
data class ApiTimelineBase(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)

/**
 * The party that did the action. Latitude and longitude are Float, which keeps about seven
 * significant digits: near 49 degrees the gap between neighbouring values is 2^-18, about
 * 0.0000038 degrees. Altitude is Double.
 */
data class ApiTimelineActor(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Latitude", alternate = ["latitude"]) val latitude: Float? = null,
        @SerializedName(value = "Longitude", alternate = ["longitude"]) val longitude: Float? = null,
        @SerializedName(value = "Altitude", alternate = ["altitude"]) val altitude: Double? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)

/**
 * A place tied to the entry, given as a point with a radius instead of an altitude.
 */
data class ApiTimelineLocation(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Latitude", alternate = ["latitude"]) val latitude: Float? = null,
        @SerializedName(value = "Longitude", alternate = ["longitude"]) val longitude: Float? = null,
        @SerializedName(value = "Radius", alternate = ["radius"]) val radius: Double? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)

/**
 * Where the action started; the same fields as the actor, plus a type.
 */
data class ApiTimelineOrigin(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Latitude", alternate = ["latitude"]) val latitude: Float? = null,
        @SerializedName(value = "Longitude", alternate = ["longitude"]) val longitude: Float? = null,
        @SerializedName(value = "Altitude", alternate = ["altitude"]) val altitude: Double? = null,
        @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)

/**
 * The thing the action concerns. Value and unit stay the raw JSON strings, so any number in value
 * must be parsed by whoever reads it.
 */
data class ApiTimelineObject(
        @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
        @SerializedName(value = "Summary", alternate = ["summary"]) val summary: String? = null,
        @SerializedName(value = "Href", alternate = ["href"]) val href: String? = null,
        @SerializedName(value = "Value", alternate = ["value"]) val value: String? = null,
        @SerializedName(value = "Unit", alternate = ["unit"]) val unit: String? = null,
        @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
        @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)
