package data.pelrario.database

import org.koin.core.context.GlobalContext

/** The instance of [T] Koin holds; Koin must be started before the database is used. */
internal inline fun <reified T : Any> getKoinInstance(): T = GlobalContext.get().get()
