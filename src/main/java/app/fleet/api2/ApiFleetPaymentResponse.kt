/*
 * Gson model of a payment amount: the currency code and its numeric value, read from "currency"
 * and "value".
 */
package app.fleet.api2

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.remote.CurrencyCode

data class ApiFleetPaymentResponse internal constructor(
        @SerializedName("currency") val currency: CurrencyCode,
        @SerializedName("value") val value: Double
)
