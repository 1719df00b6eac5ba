package money

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.remote.CurrencyCode

/**
 * An amount of money in a currency, as the maintenance endpoints send and take it (total and average
 * spend, a receipt's total cost).
 */
data class Money(
    @SerializedName("currencyCode")
    val currencyCode: CurrencyCode,
    @SerializedName("amount")
    val amount: Double,
)
