package app.config

import com.google.android.gms.internal.measurement.k2_2

object FetchConfigKeys {
    /**
     * Keys are built through k2_2.p from these literal names.
     */
    val alertsTopCountKey = k2_2.p("fetch_alerts_top_count")

    val timelineTopCountQualifierKey = k2_2.p("fetch_timeline_top_count_qualifier")
    val driverProfileQualifierKey = k2_2.p("qualifier_map_to_driver_profile_dto")
    val defaultRetryDelayKey = k2_2.p("flow_default_retry_delay")
}
