package app.result

/**
 * State that shows that result action was successful, but result is empty.
 */
object Empty
