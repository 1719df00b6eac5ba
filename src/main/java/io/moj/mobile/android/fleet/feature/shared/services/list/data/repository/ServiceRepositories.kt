package io.moj.mobile.android.fleet.feature.shared.services.list.data.repository

import com.google.gson.annotations.SerializedName

/** A service as services.json names it; key matches ServiceVO.key. */
enum class ServiceRepositories(val key: String) {
    @SerializedName("tire_scan") TIRE_SCAN("tire_scan"),
    @SerializedName("maintenance") MAINTENANCE("maintenance"),
}
