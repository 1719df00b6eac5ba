package io.moj.mobile.android.fleet.data.database

import androidx.room.RoomDatabase
import data.pelrario.database.FleetedPelrarioDao
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO

/**
 * The app's local store: the signed-in user or admin, the fleets, their drivers, vehicles and
 * devices, and the dashcam clips fetched so far. [FleetDatabase_Impl] is its Room implementation.
 */
abstract class FleetDatabase : RoomDatabase() {
    abstract fun clipsDao(): ClipsDAO

    abstract fun currentAdminDao(): CurrentAdminDAO

    abstract fun currentUserDao(): CurrentUserDAO

    abstract fun fleetedDriverDao(): FleetedDriverDAO

    abstract fun fleetedVehicleDao(): FleetedVehicleDAO

    abstract fun getAuxiliaryDao(): FleetedPelrarioDao

    abstract fun getCysaTix(): CysaTix
}
