package alertrule

/** Body of a tire-settings update. */
data class AlertRuleRequest(val inflationRule: InflationRule)

/** The vehicle's number of tires, as the tire selector sets it. */
data class InflationRule(val inflationThreshold: Int)
