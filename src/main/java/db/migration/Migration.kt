/*
 * Base class for a database schema step from startVersion to endVersion, applied by migrate.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    abstract fun migrate(database: SupportSQLiteDatabase)
}
