package injection

/** Monitor held while the dependency container is started. */
object DiLock
