/*
 * Registers Koin definitions for the download manager, its Room database as a single shared
 * instance, and a factory that returns that database's DAO on every request.
 */
package io.moj.mobile.android.fleet.library.downloadManager

import android.content.Context
import androidx.room.Room
import io.moj.mobile.android.fleet.library.downloadManager.data.database.DownloadsDatabase
import io.moj.mobile.android.fleet.di.okHttpClientVideoQualifier
import org.koin.dsl.module

val downloadManagerModule = module {
    single {
        // Clip files are fetched with the video client, which signs requests like the player.
        DownloadManager(get(), get(), get(), get(okHttpClientVideoQualifier))
    }

    single<DownloadsDatabase> {
        // Without a migration for a version change, Room drops and recreates the tables, so stored
        // downloads are lost.
        Room.databaseBuilder(
            get<Context>(),
            DownloadsDatabase::class.java,
            "downloads-database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    // A factory is used because the database itself is already a single instance.
    factory {
        get<DownloadsDatabase>().downloadDao()
    }
}
