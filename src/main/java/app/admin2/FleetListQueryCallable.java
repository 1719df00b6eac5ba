/*
 * Runs a Room query and maps every returned row into a FleetDB wrapping a Fleet built from five
 * fleet_-prefixed text columns. Column indices are resolved once, and rows are read in cursor
 * order into a list presized to the row count. The cursor is closed in finally, and the query is
 * released only on finalize.
 */
package app.admin2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import io.moj.mobile.android.fleet.base.data.fleet.Fleet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FleetListQueryCallable implements Callable {
  public final CysaTixImpl owner;

  public final RoomSQLiteQuery statement;

  public FleetListQueryCallable(final CysaTixImpl owner, final RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    final Cursor cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // A missing column throws IllegalArgumentException before any row is read.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "fleet_id");
      final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "fleet_name");
      final int cursorIndexOfFleetStatus = CursorUtil.getColumnIndexOrThrow(cursor, "fleet_fleetStatus");
      final int cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "fleet_createdOn");
      final int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "fleet_lastModified");
      // Presized from getCount so the list does not grow while filling; zero rows give an empty
      // list, never null.
      final List<FleetDB> _result = new ArrayList<FleetDB>(cursor.getCount());
      // moveToNext from the starting position lands on the first row, so every row is visited in
      // order.
      while(cursor.moveToNext()) {
        final String _tmpId;
        if (cursor.isNull(cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(cursorIndexOfId);
        }
        final String _tmpName;
        if (cursor.isNull(cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(cursorIndexOfName);
        }
        final String _tmpFleetStatus;
        if (cursor.isNull(cursorIndexOfFleetStatus)) {
          _tmpFleetStatus = null;
        } else {
          _tmpFleetStatus = cursor.getString(cursorIndexOfFleetStatus);
        }
        final String _tmpCreatedOn;
        if (cursor.isNull(cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = cursor.getString(cursorIndexOfCreatedOn);
        }
        final String _tmpLastModified;
        if (cursor.isNull(cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = cursor.getString(cursorIndexOfLastModified);
        }
        // Each row becomes a new Fleet wrapped in FleetDB, and a NULL column becomes a null field.
        final FleetDB _item = new FleetDB(new Fleet(_tmpId,_tmpName,_tmpFleetStatus,_tmpCreatedOn,_tmpLastModified));
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Released only at garbage collection, so call can run more than once.
   */
  @Override
  public final void finalize() {
    statement.release();
  }
}
