package empty

/** The one empty state, registered in appModule. */
object EmptyState
