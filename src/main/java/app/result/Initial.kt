package app.result

/**
 * State that shows that nothing has been done yet.
 */
object Initial
