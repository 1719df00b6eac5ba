/*
 * Gson-mapped timeline result record; every field is nullable and defaults to null when the JSON
 * omits it.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property accepts its JSON key in either capitalised or lower-case form.
 */
data class ApiTimelineResult(
    @SerializedName(value = "Href", alternate = ["href"]) val href: String? = null,
    @SerializedName(value = "Type", alternate = ["type"]) val type: String? = null,
    @SerializedName(value = "Id", alternate = ["id"]) val id: String? = null,
    @SerializedName(value = "Name", alternate = ["name"]) val name: String? = null
)
