package io.moj.mobile.android.fleet.library.downloadManager

import android.content.Context
import androidx.room.Room
import io.moj.mobile.android.fleet.library.downloadManager.data.database.DownloadsDatabase
import org.koin.dsl.module

val downloadManagerModule = module {
    single {
        DownloadManager(get(), get(), get(), get())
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
        get<DownloadsDatabase>().downloadDao()
    }
}
