/*
 * Loads the scan history of each of six tire positions of one vehicle and exposes it per tire and
 * as one combined title status. Each position has a private holder that starts at Outcome.Loading.
 * The holders are mapped to public per-tire statuses through toCalraVioStatus. titleStatus merges
 * those six statuses into one state. Construction starts a load for every position. Each load
 * writes Outcome.Idle and then the repository result into its holder. statusFor picks a holder by
 * location, and refreshTire reloads one holder.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.history

import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorTitleStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util.combineToTireSelectorTitleStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.util.toCalraVioStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.zentevex.TireLocationLiveData
import app.tire.mapper.CalraVioMapper
import app.util.mapping.mapAll
import app.outcome.Outcome
import app.elmetra.ElmeTraRepository
import app.state.LoadState

class CalraVioHistorySharedViewModel(
    private val contextProvider: CoroutineContextProvider,
    private val fleetId: String,
    private val vehicleId: String,
    private val historyInteractor: ElmeTraRepository,
    private val transformer: CalraVioMapper
) : BaseViewModel(contextProvider) {

    /**
     * Each holder keeps its tire location and reads Outcome.Loading until its load first writes to
     * it.
     */
    private val leftFrontStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.LEFT_FRONT, Outcome.Loading)
    val lfTireStatus = leftFrontStatus.map { it.toCalraVioStatus() }
    private val leftRearInnerStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.LEFT_REAR_INNER, Outcome.Loading)
    val lrInnerTireStatus = leftRearInnerStatus.map { it.toCalraVioStatus() }
    private val leftRearOuterStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.LEFT_REAR_OUTER, Outcome.Loading)
    val lrOuterTireStatus = leftRearOuterStatus.map { it.toCalraVioStatus() }
    private val rightFrontStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.RIGHT_FRONT, Outcome.Loading)
    val rfTireStatus = rightFrontStatus.map { it.toCalraVioStatus() }
    private val rightRearInnerStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.RIGHT_REAR_INNER, Outcome.Loading)
    val rrInnerTireStatus = rightRearInnerStatus.map { it.toCalraVioStatus() }
    private val rightRearOuterStatus =
        TireLocationLiveData<Outcome<List<CalraVio>>>(TireLocationEntity.RIGHT_REAR_OUTER, Outcome.Loading)
    val rrOuterTireStatus = rightRearOuterStatus.map { it.toCalraVioStatus() }


    /**
     * The six tire flows go in a fixed left-then-right order, and Eagerly starts collecting in
     * viewModelScope as soon as the view model is built, with NoScans as the value until the
     * combined flow emits.
     */
    val titleStatus = listOf(
        lfTireStatus.asFlow(),
        lrInnerTireStatus.asFlow(),
        lrOuterTireStatus.asFlow(),
        rfTireStatus.asFlow(),
        rrInnerTireStatus.asFlow(),
        rrOuterTireStatus.asFlow(),
    ).combineToTireSelectorTitleStatus()
        .stateIn(viewModelScope, SharingStarted.Eagerly, TireSelectorTitleStatus.NoScans)

    init {
        // The six loads are started one after another, and each one hands its work to
        // launchCoroutine.
        launchCoroutine {
            loadTire(leftFrontStatus)
            loadTire(leftRearInnerStatus)
            loadTire(leftRearOuterStatus)
            loadTire(rightFrontStatus)
            loadTire(rightRearInnerStatus)
            loadTire(rightRearOuterStatus)
        }
    }


    private suspend fun loadTire(
        tire: TireLocationLiveData<Outcome<List<CalraVio>>>,
    ) {
        launchCoroutine {
            // Idle replaces the value while the history loads, so observers see Idle rather than
            // Loading on every load after construction.
            tire.value = Outcome.Idle
            val asyncHistory = async {
                loadCalraVioHistory(tire.tireLocation)
            }
            tire.value = asyncHistory.await()
        }
    }


    /**
     * Every position except UNKNOWN maps to its own holder; passing UNKNOWN throws
     * NotImplementedError, so callers must pass one of the six real positions.
     */
    fun statusFor(tireLocation: TireLocationEntity): TireLocationLiveData<Outcome<List<CalraVio>>> {
        return when (tireLocation) {
            TireLocationEntity.LEFT_FRONT -> leftFrontStatus
            TireLocationEntity.LEFT_REAR_INNER -> leftRearInnerStatus
            TireLocationEntity.LEFT_REAR_OUTER -> leftRearOuterStatus
            TireLocationEntity.RIGHT_FRONT -> rightFrontStatus
            TireLocationEntity.RIGHT_REAR_INNER -> rightRearInnerStatus
            TireLocationEntity.RIGHT_REAR_OUTER -> rightRearOuterStatus
            TireLocationEntity.UNKNOWN -> throw NotImplementedError()
        }
    }


    /**
     * Turns the repository's LoadState for one tire into an Outcome: Idle becomes an empty
     * successful list, Success becomes the mapped list, and Failure becomes an Error carrying the
     * cause's message.
     */
    private suspend fun loadCalraVioHistory(tireLocation: TireLocationEntity): Outcome<List<CalraVio>> {
        return when (
            val result = withContext(contextProvider.io()) {
                when (val checkTireLocationObjectResponse =
                    historyInteractor.checkTireLocation(fleetId, vehicleId, tireLocation)) {
                    LoadState.Idle -> LoadState.Idle
                    is LoadState.Failure -> LoadState.Failure(checkTireLocationObjectResponse.cause)
                    is LoadState.Success -> {
                        // mapAll runs the mapper over each returned item, producing the CalraVio
                        // list the UI holders store.
                        LoadState.Success(checkTireLocationObjectResponse.value.mapAll(transformer))
                    }
                }
            }
        ) {
            // No history yet is shown as an empty list of scans.
            is LoadState.Idle -> Outcome.Success(emptyList())
            is LoadState.Success -> Outcome.Success(result.value)
            is LoadState.Failure -> Outcome.Error(result.cause.message)
        }
    }

    /**
     * Unlike loadTire, this suspends in the caller's coroutine until the new history is written,
     * so a caller can await the refresh; it throws for UNKNOWN, just as statusFor does.
     */
    suspend fun refreshTire(tireLocation: TireLocationEntity) {
        statusFor(tireLocation).let { tire ->
            tire.value = Outcome.Idle
            tire.value = loadCalraVioHistory(tire.tireLocation)
        }
    }

}
