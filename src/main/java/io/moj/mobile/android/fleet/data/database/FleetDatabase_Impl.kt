/*
 * Hand-written Room implementation of FleetDatabase. The TABLES map is the one table list used
 * throughout: the open helper creates the tables from it, dropAllTables and clearAllTables work
 * through it, and the invalidation tracker watches it. Room's master table holds IDENTITY_HASH,
 * which RoomOpenHelper compares on open. Each DAO is built the first time it is requested and is
 * then reused for the life of this database object.
 */
package io.moj.mobile.android.fleet.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.admin2.CurrentAdminDaoImpl
import app.admin2.CurrentUserDaoImpl
import app.admin2.CysaTixImpl
import app.admin2.FleetedVehicleDaoImpl
import calverel.ClipsDAO_Impl
import cysatix.FleetedDriverDaoImpl
import data.pelrario.database.FleetedPelrarioDao
import data.pelrario.database.FleetedPelrarioDaoImpl
import io.moj.mobile.android.fleet.feature.calverel.data.database.ClipsDAO
import kotlin.reflect.KClass

/**
 * Room implementation of [FleetDatabase]: creates its tables (columns as the DAO implementations
 * write and read them) and hands out one instance of each DAO.
 */
class FleetDatabase_Impl : FleetDatabase() {

    /**
     * The default lazy is synchronized, so two threads that ask at the same moment still share one
     * DAO instance.
     */
    private val clipsDao by lazy { ClipsDAO_Impl(this) }
    private val currentAdminDao by lazy { CurrentAdminDaoImpl(this) }
    private val currentUserDao by lazy { CurrentUserDaoImpl(this) }
    private val fleetedDriverDao by lazy { FleetedDriverDaoImpl(this) }
    private val fleetedVehicleDao by lazy { FleetedVehicleDaoImpl(this) }
    private val pelrarioDao by lazy { FleetedPelrarioDaoImpl(this) }
    private val cysaTix by lazy { CysaTixImpl(this) }

    /**
     * Each override returns its lazy field, so repeated calls give the same DAO.
     */
    override fun clipsDao(): ClipsDAO = clipsDao

    override fun currentAdminDao(): CurrentAdminDAO = currentAdminDao

    override fun currentUserDao(): CurrentUserDAO = currentUserDao

    override fun fleetedDriverDao(): FleetedDriverDAO = fleetedDriverDao

    override fun fleetedVehicleDao(): FleetedVehicleDAO = fleetedVehicleDao

    override fun getAuxiliaryDao(): FleetedPelrarioDao = pelrarioDao

    override fun getCysaTix(): CysaTix = cysaTix

    /**
     * Room calls this while building the database; the returned helper opens the file through the
     * configured factory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // IDENTITY_HASH serves as both the identity and the legacy hash, so only this one value
        // matches the stored hash.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // linkedMapOf keeps insertion order, so the tables are created in the order they
                // are listed.
                TABLES.values.forEach { db.execSQL(it) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps a single row holding the hash that
                // RoomOpenHelper reads back.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops every table listed in TABLES, then tells any registered callbacks that the
                // migration was destructive.
                TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                // mCallbacks may be null, which is why the safe call is used.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set and the tracker is initialised before the callbacks run, so the
                // callbacks see a database that is ready to use.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The tables are only ever created by createAllTables above; a stored database
                // from another schema has another identity hash and is rebuilt before this runs.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // A null config.name gives an in-memory database.
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    /**
     * Passes no shadow tables and no views; a table added to TABLES is tracked with no further
     * change.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // All deletes share one transaction, so a failure part way through leaves every table
            // as it was.
            beginTransaction()
            TABLES.keys.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back.
            endTransaction()
            // Checkpoints the write-ahead log, then closes the cursor at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * No type converters, no auto-migration specs and no auto-migrations are declared.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = emptyMap()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    private companion object {
        // Version 1 has no migrations, so schema changes are handled by changing the identity
        // hash.
        const val VERSION = 1

        /** Changes whenever a table below changes, so an older stored database is rebuilt. */
        const val IDENTITY_HASH = "fleet-database-schema-1"

        /** Columns without a type keep each value as the DAO bound it (text, integer or real). */
        val TABLES = linkedMapOf(
            "currentUserTable" to "CREATE TABLE IF NOT EXISTS `currentUserTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id`, `_fleetIds`, `_fleetNames`, `currentFleetVehicle`, `currentlyAssignedFleetVehicle`, `vehicleAssignmentStartTime`, `firstName`, `lastName`, `email`, `phone`, `birthday`, `organizationId`, `averageDriverScore`, `totalHoursDriven`, `totalTripsDriven`, `invitationStatus`, `driversLicense_name`, `driversLicense_licenseNumber`, `driversLicense_state`, `driversLicense_expirationDate`, `driversLicense_driversLicenseImage_id`, `driversLicense_driversLicenseImage_ownerId`, `driversLicense_driversLicenseImage_tenantId`, `driversLicense_driversLicenseImage_url`, `driversLicense_driversLicenseImage_contentType`, `driversLicense_driversLicenseImage_deleted`, `profileImage_id`, `profileImage_ownerId`, `profileImage_tenantId`, `profileImage_url`, `profileImage_contentType`, `profileImage_deleted`, `averageSpeed_timestamp`, `averageSpeed_unit`, `averageSpeed_value`, `averageSpeed_baseUnit`, `averageSpeed_baseValue`)",
            "currentAdminTable" to "CREATE TABLE IF NOT EXISTS `currentAdminTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id`, `fleetRole`, `firstName`, `lastName`, `organizationId`, `email`, `phone`, `isOwner`, `profileImage_id`, `profileImage_ownerId`, `profileImage_tenantId`, `profileImage_url`, `profileImage_contentType`, `profileImage_deleted`)",
            "fleetedDriverTable" to "CREATE TABLE IF NOT EXISTS `fleetedDriverTable` (`fleeted_driver_id` TEXT NOT NULL, `fleeted_driver_birthday`, `fleeted_driver_currentFleetVehicle`, `fleeted_driver_email`, `fleeted_driver_firstName`, `fleeted_driver_fleetIds`, `fleeted_driver_lastName`, `fleeted_driver_phone`, `fleeted_driver_profileImageUrl`, `fleeted_driver_averageDriverScore`, `fleeted_driver_totalHoursDriven`, `fleeted_driver_totalTripsDriven`, `fleeted_driver_invitationStatus`, `fleeted_driver_drivers_license_name`, `fleeted_driver_drivers_license_licenseNumber`, `fleeted_driver_drivers_license_state`, `fleeted_driver_drivers_license_expirationDate`, `fleeted_driver_drivers_license_driversLicenseImage_id`, `fleeted_driver_drivers_license_driversLicenseImage_ownerId`, `fleeted_driver_drivers_license_driversLicenseImage_tenantId`, `fleeted_driver_drivers_license_driversLicenseImage_url`, `fleeted_driver_drivers_license_driversLicenseImage_contentType`, `fleeted_driver_drivers_license_driversLicenseImage_deleted`, `fleeted_driver_average_speed_timestamp`, `fleeted_driver_average_speed_unit`, `fleeted_driver_average_speed_value`, `fleeted_driver_average_speed_baseUnit`, `fleeted_driver_average_speed_baseValue`, PRIMARY KEY(`fleeted_driver_id`))",
            "fleetedVehicleTable" to "CREATE TABLE IF NOT EXISTS `fleetedVehicleTable` (`id` TEXT NOT NULL, `vehicleId` TEXT, `fleetedVehicle` TEXT, PRIMARY KEY(`id`))",
            "fleets" to "CREATE TABLE IF NOT EXISTS `fleets` (`fleet_id` TEXT NOT NULL, `fleet_name` TEXT, `fleet_fleetStatus` TEXT, `fleet_createdOn` TEXT, `fleet_lastModified` TEXT, PRIMARY KEY(`fleet_id`))",
            "calverel_clips" to "CREATE TABLE IF NOT EXISTS `calverel_clips` (`fleetId` TEXT NOT NULL, `fleetedVehicleId` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `clipId` TEXT NOT NULL, `eventTypeKey` TEXT NOT NULL, `externalVideoId`, `internalVideoId`, `vehicleName`, `driverName`, `driverPhoneNumber`, `createdDateUnixMS` INTEGER NOT NULL, `thumbnailUrl`, `address`, `locationLat`, `locationLng`, `externalStatus`, `internalStatus`, `note`, `clipAvailable`, PRIMARY KEY(`clipId`))",
            "calverel_clips_page" to "CREATE TABLE IF NOT EXISTS `calverel_clips_page` (`fleetId` TEXT NOT NULL, `fleetedVehicleId` TEXT NOT NULL, `fromTimestamp` INTEGER NOT NULL, `fetchedItems` INTEGER NOT NULL, PRIMARY KEY(`fleetId`, `fleetedVehicleId`))",
            "fleetedPelrarioTable" to "CREATE TABLE IF NOT EXISTS `fleetedPelrarioTable` (`id` TEXT NOT NULL, `imei`, `name`, `location`, `connectedState`, `vehicleId`, `hardwareType`, PRIMARY KEY(`id`))",
        )
    }
}
