/*
 * Declares the Room database whose only table is DownloadDB; version 2 is checked against the
 * installed file, and no schema is exported.
 */
package io.moj.mobile.android.fleet.library.downloadManager.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import download.DownloadDB
import download.DownloadDao

@Database(
    entities = [
        DownloadDB::class
    ],
    version = 2,
    exportSchema = false
)
abstract class DownloadsDatabase: RoomDatabase() {
    abstract fun downloadDao(): DownloadDao

    companion object
}
