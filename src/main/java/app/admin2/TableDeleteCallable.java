/*
 * Runs the admin DAO's shared clear statement inside a transaction, committing only if it
 * completes, and returns Unit.INSTANCE.
 */
package app.admin2;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class TableDeleteCallable implements Callable {
  public final CurrentAdminDaoImpl dao;

  public TableDeleteCallable(final CurrentAdminDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() {
    final SharedSQLiteStatement _stmt = dao.clearStatement;
    final SupportSQLiteStatement stmt = _stmt.acquire();
    try {
      dao.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        // Marking success before endTransaction is what commits the change.
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      // Gives the acquired statement back on every path.
      _stmt.release(stmt);
    }
  }
}
