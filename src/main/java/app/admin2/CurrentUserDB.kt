package app.admin2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import driver.DriverProfile

/**
 * The table holds the signed-in driver's profile, spread across flat columns.
 */
@Entity(
    tableName = "currentUserTable",
)
data class CurrentUserDB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val _id: Int = 0,
    @Embedded
    val driverProfile: DriverProfile,
) {
    companion object
}
