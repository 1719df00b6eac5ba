package data.paging

import app.state.Resource2
import fleet.tire.model.VehicleEntity

/**
 * Contract for fetching individual pages of data.
 */
internal interface PageFetcher {
    /**
     * The only result is a Resource2 status, which carries no page data.
     */
    suspend fun fetchPage(vehicle: VehicleEntity, pageNumber: Int): Resource2<Unit>
}
