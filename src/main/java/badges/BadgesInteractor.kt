package badges

import badgeapi.BadgeRefresher
import io.moj.mobile.android.fleet.library.appApi.badges.domain.BadgeEntity
import kotlinx.coroutines.flow.Flow

/** The badges shown on the admin's menu and their alerts count. */
interface BadgesInteractor : BadgeRefresher {
    /** The current badge entities; an entry is null while its source has none. */
    val badges: Flow<List<BadgeEntity?>>

    /** The count shown on the alerts badge. */
    val badgeCount: Flow<Int>
}
