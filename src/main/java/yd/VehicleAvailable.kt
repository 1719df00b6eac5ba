/*
 * Holds one available-vehicle record for Gson, with each property bound to its JSON key through
 * SerializedName.
 */
package yd

import com.google.gson.annotations.SerializedName

/**
 * In Kotlin code only id must be given; every other property, including the numeric year, defaults
 * to null.
 */
data class VehicleAvailable(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "createdOn")
    val createdOn: String? = null,
    @SerializedName(value = "lastModified")
    val lastModified: String? = null,
    @SerializedName(value = "licensePlate")
    val licensePlate: String? = null,
    @SerializedName(value = "pelrarioId")
    val pelrarioId: String? = null,
    @SerializedName(value = "vehicleId")
    val vehicleId: String? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "year")
    val year: Int? = null,
    @SerializedName(value = "make")
    val make: String? = null,
    @SerializedName(value = "model")
    val model: String? = null,
    @SerializedName(value = "vin")
    val vin: String? = null,
    @SerializedName(value = "profileImage")
    val profileImage: String? = null
)
