package io.moj.mobile.android.fleet.library.downloadManager

import android.content.Context
import androidx.room.Room
import coroutines.DispatcherHolder
import io.moj.mobile.android.fleet.library.downloadManager.data.database.DownloadsDatabase
import org.koin.dsl.module

val downloadManagerModule = module {
    single {
        // The last argument is the dispatcher taken from the shared DispatcherHolder, so all
        // downloads run on that one dispatcher.
        DownloadManager(get(), get(), get(), get<DispatcherHolder>().dispatcher)
    }

    single<DownloadsDatabase> {
        Room.databaseBuilder(
            get<Context>(),
            DownloadsDatabase::class.java,
            "downloads-database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    // A factory is fine here because it only reads the DAO from the single database instance.
    factory {
        get<DownloadsDatabase>().downloadDao
    }
}
