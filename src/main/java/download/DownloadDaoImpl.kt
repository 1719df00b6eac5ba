/*
 * Implements the download DAO directly against Room. The constructor builds one insertion adapter
 * and shared delete statements, which every call reuses. Each suspend method wraps its database
 * work in a Callable and hands it to CoroutinesRoom.execute, which runs it and resumes the caller
 * with the result. Writes pass true for the transaction flag and also open their own transaction,
 * so a failing write leaves no partial change; the read passes false.
 */
package download

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

class DownloadDaoImpl(
    database: RoomDatabase
) : DownloadDao() {
    /**
     * Database that owns the adapter, the statements and every transaction opened here.
     */
    private val __db: RoomDatabase
    private val __insertionAdapterOfDownloadDb: EntityInsertionAdapter<DownloadDB>
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement
    init {
        this.__db = database
        // Each DownloadDB is bound into an INSERT OR REPLACE, so a row whose id already exists is
        // overwritten instead of raising a conflict error.
        this.__insertionAdapterOfDownloadDb = object : EntityInsertionAdapter<DownloadDB>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `download_db` (`id`,`uriString`,`absoluteFilePath`) VALUES (?,?,?)"

            // Indexes are 1-based and follow the column order in createQuery; a null path is
            // written as SQL NULL.
            override fun bind(statement: SupportSQLiteStatement, entity: DownloadDB) {
                if (entity.id == null) statement.bindNull(1) else statement.bindString(1, entity.id)
                if (entity.uriString == null) statement.bindNull(2) else statement.bindString(2,
                    entity.uriString)
                if (entity.absoluteFilePath == null) statement.bindNull(3) else statement.bindString(3,
                    entity.absoluteFilePath)
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM download_db"
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM download_db WHERE id=?"
        }
    }

    /**
     * Writes the whole array in one transaction: either all rows land or, if one insert throws,
     * none do; an empty array commits nothing.
     */
    override suspend fun insertAll(downloads: Array<DownloadDB>) {
        val _callable: Callable<Unit> = object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfDownloadDb.insert(downloads)
                    // Reached only if insert returned; endTransaction then commits, while skipping
                    // this line makes endTransaction roll back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        CoroutinesRoom.execute(__db, true, _callable)
    }

    override suspend fun deleteById(id: String?) {
        val _callable: Callable<Unit> = object : Callable<Unit> {
            override fun call() {
                // Acquires the shared statement for this call; it must be released afterwards so
                // later calls can reuse it.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
                // A null id is bound as NULL, and id=NULL is never true in SQL, so no row is
                // deleted.
                if (id == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, id)
                }
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    // Runs whether the delete committed or threw.
                    __preparedStmtOfDeleteById.release(_stmt)
                }
            }
        }
        CoroutinesRoom.execute(__db, true, _callable)
    }

    override suspend fun getAll(): List<DownloadDB> {
        val _sql: String = "SELECT * FROM download_db"
        // Pooled query with zero bind arguments, released in the finally below along with the
        // cursor.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val __cancellationSignal = createCancellationSignal()
        val _callable: Callable<List<DownloadDB>> = object : Callable<List<DownloadDB>> {
            override fun call(): List<DownloadDB> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws instead of reading the wrong field.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUriString: Int = getColumnIndexOrThrow(_cursor, "uriString")
                    val _cursorIndexOfAbsoluteFilePath: Int = getColumnIndexOrThrow(_cursor, "absoluteFilePath")
                    val _result: MutableList<DownloadDB> = ArrayList<DownloadDB>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits every row, and
                    // an empty table returns an empty list.
                    while (_cursor.moveToNext()) {
                        val _item: DownloadDB
                        val _tmpId: String?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                        }
                        val _tmpUriString: String?
                        if (_cursor.isNull(_cursorIndexOfUriString)) {
                            _tmpUriString = null
                        } else {
                            _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
                        }
                        val _tmpAbsoluteFilePath: String?
                        if (_cursor.isNull(_cursorIndexOfAbsoluteFilePath)) {
                            _tmpAbsoluteFilePath = null
                        } else {
                            _tmpAbsoluteFilePath = _cursor.getString(_cursorIndexOfAbsoluteFilePath)
                        }
                        // A NULL id or uriString in the table makes !! throw; only the file path
                        // may stay null.
                        _item = DownloadDB(
                            id = _tmpId!!,
                            uriString = _tmpUriString!!,
                            absoluteFilePath = _tmpAbsoluteFilePath
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Frees the cursor and the pooled query even when mapping a row throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        }
        return CoroutinesRoom.execute(__db, false, __cancellationSignal, _callable)
    }
}
