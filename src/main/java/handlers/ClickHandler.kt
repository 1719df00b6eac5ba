package handlers

/**
 * Receives a click forwarded by app.listeners2.ClickDispatcher.
 */
fun interface ClickHandler {
    fun handleClick(unit: Unit)
}
