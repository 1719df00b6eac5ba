package alerts.details

import fleet.model.AdminAlertDetails

/**
 * Mapper for alert details
 */
interface AlertDetailsMapper<T> {
    /**
     * Turns one alert payload into the alert cards and the details cards of the screen.
     */
    suspend fun buildContent(dto: T): AdminAlertDetails
}
