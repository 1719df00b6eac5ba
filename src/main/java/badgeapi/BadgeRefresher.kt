package badgeapi

/** Turns the collection of badge data on or off. */
interface BadgeRefresher {
    suspend fun refreshBadges(isEnabled: Boolean)
}
