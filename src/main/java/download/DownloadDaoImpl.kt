package download

import O3.e_2
import O3.n_2
import S3.k_2
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

class DownloadDaoImpl(
    database: RoomDatabase
) : DownloadDao() {
    private val __db: RoomDatabase
    private val __insertionAdapterOfDownloadDb: e_2<DownloadDB>
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    private val __preparedStmtOfDeleteById: SharedSQLiteStatement
    /**
     * The insertion adapter and both shared statements are built once per DAO and reused across
     * calls.
     */
    init {
        this.__db = database
        this.__insertionAdapterOfDownloadDb = object : e_2<DownloadDB>(__db) {
            override fun c(): String =
                "INSERT OR REPLACE INTO `download_db` (`id`,`uriString`,`absoluteFilePath`) VALUES (?,?,?)"

            override fun e(statement: k_2, entity: DownloadDB) {
                if (entity.id == null) statement.B0(1) else statement.w(1, entity.id)
                if (entity.uriString == null) statement.B0(2) else statement.w(2,
                    entity.uriString)
                if (entity.absoluteFilePath == null) statement.B0(3) else statement.w(3,
                    entity.absoluteFilePath)
            }
        }
        // Prepared but never run by any method in this class.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun c(): String = "DELETE FROM download_db"
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            override fun c(): String = "DELETE FROM download_db WHERE id=?"
        }
    }

    override suspend fun insertAll(downloads: Array<DownloadDB>) {
        val _callable: Callable<Unit> = object : Callable<Unit> {
            override fun call() {
                // Begin, mark successful, end: rows commit together only if every insert succeeds,
                // otherwise the whole batch is rolled back.
                __db.c()
                try {
                    __insertionAdapterOfDownloadDb.g(downloads)
                    __db.p()
                } finally {
                    __db.f()
                }
            }
        }
        // The callable runs off the caller's thread; the suspend call resumes when the transaction
        // finishes.
        androidx.room.a_2.c(__db, _callable)
    }

    override suspend fun deleteById(id: String?) {
        val _callable: Callable<Unit> = object : Callable<Unit> {
            override fun call() {
                // The shared statement is acquired here and must be released in the outer finally,
                // even if binding or execution throws.
                val _stmt: k_2 = __preparedStmtOfDeleteById.a()
                // A null id binds SQL NULL, and "id = NULL" matches no row, so nothing is deleted.
                if (id == null) {
                    _stmt.B0(1)
                } else {
                    _stmt.w(1, id)
                }
                try {
                    __db.c()
                    try {
                        _stmt.E()
                        __db.p()
                    } finally {
                        __db.f()
                    }
                } finally {
                    __preparedStmtOfDeleteById.d(_stmt)
                }
            }
        }
        androidx.room.a_2.c(__db, _callable)
    }

    override suspend fun getAll(): List<DownloadDB> {
        val _sql: String = "SELECT * FROM download_db"
        // Zero bind arguments, since the query has no placeholders.
        val _statement: n_2 = n_2.k(0, _sql)
        val __cancellationSignal = Q3.b_2.a()
        val _callable: Callable<List<DownloadDB>> = object : Callable<List<DownloadDB>> {
            override fun call(): List<DownloadDB> {
                val _cursor: Cursor = Q3.b_2.c(__db, _statement)
                try {
                    val _cursorIndexOfId: Int = Q3.a_2.a(_cursor, "id")
                    val _cursorIndexOfUriString: Int = Q3.a_2.a(_cursor, "uriString")
                    val _cursorIndexOfAbsoluteFilePath: Int = Q3.a_2.a(_cursor,
                        "absoluteFilePath")
                    // The cursor's row count presizes the list; an empty table gives an empty
                    // list, never null.
                    val _result: MutableList<DownloadDB> = ArrayList<DownloadDB>(_cursor.getCount())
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
                        // A row with NULL id or uriString throws here, because the entity declares
                        // both non-null; only absoluteFilePath may be missing.
                        _item = DownloadDB(
                            id = _tmpId!!,
                            uriString = _tmpUriString!!,
                            absoluteFilePath = _tmpAbsoluteFilePath
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor and the acquired query are both released whether mapping succeeds
                    // or throws.
                    _cursor.close()
                    _statement.l()
                }
            }
        }
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return androidx.room.a_2.b(__db, __cancellationSignal, _callable)
    }
}
