/*
 * Room row in download_db keyed by id; the file path may be null.
 */
package download

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_db")
data class DownloadDB(
    @PrimaryKey val id: String,
    val uriString: String,
    val absoluteFilePath: String?
)
