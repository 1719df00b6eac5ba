/*
 * Holds state for the share-location screen: an enabled flag published through LiveData that
 * starts false, and a selectedDate that stays null until a caller sets it. The companion builds
 * the three date options, today plus one and two days ahead, each labelled by formatDate with
 * short US English names.
 */
package feature.admin.sharelocation

import android.content.Context

import androidx.lifecycle.MutableLiveData

import coroutines.CoroutineContextProvider as CoroutineContextProviderInterface
import app.vehicle.FleetRepository

import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle

class ShareLocationViewModel(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    val vehicleInteractor: FleetRepository,
    val context: Context,
    val environment: Environment
) : BaseViewModel(coroutineContextProviderInterface) {
    val enabledLiveData = MutableLiveData<Boolean>()
    /**
     * Refers to the same mutable object as enabledLiveData, not a read-only view of it.
     */
    val enabled: MutableLiveData<Boolean> = enabledLiveData
    var selectedDate: LocalDateTime? = null
    companion object{
        fun getDateOptions(): List<ShareLocationDateVO> = listOf(
            ShareLocationDateVO(formatDate(LocalDate.now()), LocalDate.now()),
            ShareLocationDateVO(formatDate(LocalDate.now().plusDays(1)), LocalDate.now().plusDays(1)),
            ShareLocationDateVO(formatDate(LocalDate.now().plusDays(2)), LocalDate.now().plusDays(2)),
        )

        /**
         * Builds labels of the shape "Tue Mar 5, " followed by the four-digit year: short weekday,
         * short month, day of month without padding, comma, year.
         */
        fun formatDate(date: LocalDate): String {
            val dayName = date.dayOfWeek?.getDisplayName(TextStyle.SHORT, Locale.US)
            val month = Month.of(date.monthValue)
            val monthName = month?.getDisplayName(TextStyle.SHORT, Locale.US)
            val dayOfMonth = date.dayOfMonth
            val yearValue = date.year
            return "$dayName $monthName $dayOfMonth, $yearValue"
        }
    }

    /**
     * setValue runs synchronously in the constructor, so observers see false from the start;
     * LiveData requires this call on the main thread.
     */
    init { enabledLiveData.setValue(false) }
}
