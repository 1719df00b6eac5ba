/*
 * Checks the map filter setup by starting Koin with the map filter data and UI modules before each
 * test and stopping it after, so each test resolves a FiltersRepository and a ListingLocalSource
 * from that test's own context. Each test clears the stored items first. It then reads or rewrites
 * them through the local source and waits for the repository's filters flow to give its first
 * non-empty list. The dashboard side is tested by wrapping that flow in SelectedFilterGroupFlow,
 * which is expected to leave out a group that is switched off.
 */
package adminhome

import app.filter.FilterDataEntity
import app.filter.FiltersRepository
import app.filter.MultiOptionFilter
import app.filter.MultiOptionFilterDataEntity
import app.filter.SingleOptionFilter
import app.selection.VehicleSelection
import calverel.filter.ClipFilter
import filterentity.FilterItemEntity
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.SelectedFilterGroupFlow
import io.moj.mobile.android.fleet.feature.map.filter.di.mapFilterDataModule
import io.moj.mobile.android.fleet.feature.map.filter.di.mapFilterUiModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import listing.ListingLocalSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Dashboard map filters through the app's filter modules: the stored options (DataStore),
 * the groups the dashboard reads, and the groups it keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapFiltersTest {

    @Before
    fun start() {
        // Koin's context is global, and startKoin fails while one is already running, so the
        // stopKoin call after every test is what lets the next test start.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(mapFilterDataModule, mapFilterUiModule)
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * These are getters rather than stored values, so each access resolves from the current Koin
     * context and works only between start() and stop().
     */
    private val filters get() = get<FiltersRepository>(FiltersRepository::class.java).filters
    private val store get() = get<ListingLocalSource>(ListingLocalSource::class.java)

    @Test
    fun firstReadGivesTheFourFiltersOnWithVehicleMarkers() = runBlocking {
        // Clearing makes the read below depend only on the defaults, whatever an earlier test
        // stored.
        store.clearItems()
        // first with a predicate skips any empty list the flow emits before the stored items have
        // loaded.
        val groups = filters.first { it.isNotEmpty() }
        assertEquals(
            listOf(ClipFilter.Parked::class, ClipFilter.EnRouteFilter::class, ClipFilter.Offline::class, ClipFilter.Unplugged::class),
            groups.map { it.filter::class },
        )
        assertTrue(groups.all { it.filter.active })
        // Index 0 (Parked) and index 2 (Offline) show that both kinds of option filter are in the
        // list.
        assertTrue(groups[0] is MultiOptionFilter && groups[2] is SingleOptionFilter)
        assertTrue(groups.all { it.selection is VehicleSelection.Vehicle })
    }

    @Test
    fun aFilterSwitchedOffIsStoredAndNoLongerKeptByTheDashboard() = runBlocking {
        store.clearItems()
        // After clearing, the items are expected in the same order as the groups, so index 0 is
        // the Parked entity.
        val items = store.getItems()
        val parked = items[0] as MultiOptionFilterDataEntity
        // Only Parked's active flag changes, and the other three entries are kept, because a
        // shorter list would be replaced by the defaults (see the last test).
        val changed: List<FilterDataEntity> =
            listOf(parked.copy(filterItem = FilterItemEntity(parked.filterItem.filterEntity, active = false))) + items.drop(1)
        store.saveItems(changed)

        val groups = filters.first { it.isNotEmpty() }
        assertFalse(groups[0].filter.active)
        // Four groups with one switched off leave three, so the dashboard flow keeps only the
        // active groups.
        val kept = SelectedFilterGroupFlow(filters).first { it.isNotEmpty() }
        assertEquals(3, kept.size)
        assertTrue(kept.none { it.filter is ClipFilter.Parked })
    }

    @Test
    fun anIncompleteStoredListIsReplacedByTheDefaults() = runBlocking {
        store.clearItems()
        val items = store.getItems()
        // Only two of the four entries are stored, yet the next read is expected to hold four
        // again.
        store.saveItems(items.take(2))
        assertEquals(4, store.getItems().size)
    }
}
