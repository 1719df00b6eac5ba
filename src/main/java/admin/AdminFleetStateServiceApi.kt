package admin

/** The admin's fleet state as other features may refresh it, e.g. after a vehicle joined the fleet. */
interface AdminFleetStateServiceApi {
    fun refreshFleetState()
}
