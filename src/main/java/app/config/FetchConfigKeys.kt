package app.config

import org.koin.core.qualifier.named

object FetchConfigKeys {
    /**
     * Keys are Koin qualifiers named by these literal names.
     */
    val alertsTopCountKey = named("fetch_alerts_top_count")

    val timelineTopCountQualifierKey = named("fetch_timeline_top_count_qualifier")
    val driverProfileQualifierKey = named("qualifier_map_to_driver_profile_dto")
    val defaultRetryDelayKey = named("flow_default_retry_delay")
}
