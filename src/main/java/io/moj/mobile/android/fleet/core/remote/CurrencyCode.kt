package io.moj.mobile.android.fleet.core.remote

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** ISO 4217 code of the currency of an amount sent by the back end. */
enum class CurrencyCode(val currencySymbolLocale: Locale) {
    @SerializedName("USD")
    USD(Locale.US),
}
