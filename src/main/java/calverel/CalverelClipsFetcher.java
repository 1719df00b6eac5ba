/*
 * Runs a Room query whose result rows carry both page fields and clip fields, and groups the rows
 * into pages of clips. call opens a cursor through b_2.c, maps two groups of column names to index
 * arrays with AmbiguousColumnResolver, then builds a ClipPageDB key from each row's page columns
 * and appends a ClipDB built from its clip columns to that key's list. The result is a
 * LinkedHashMap, so pages keep the order in which their first row appeared. The cursor is closed
 * in finally, and finalize calls l on the statement.
 */
package calverel;

import O3.n_2;

import Q3.b_2;

import android.database.Cursor;

import androidx.room.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class CalverelClipsFetcher implements Callable {

  public final n_2 statement;

  public final ClipsDAO_Impl database;

  public CalverelClipsFetcher(ClipsDAO_Impl clipsDAO_Impl, n_2 roomQuery) {
    database = clipsDAO_Impl;
    statement = roomQuery;
  }

  @Override
  public Object call() {
    Cursor cursor = b_2.c(database.database, statement);
    try {
      // First name group, the page key columns, resolved into indices[0].
      String[] pageColumns = new String[4];
      pageColumns[0] = "fleetId";
      pageColumns[1] = "fleetedVehicleId";
      pageColumns[2] = "fromTimestamp";
      pageColumns[3] = "fetchedItems";
      // Second name group, listed in the order the ClipDB constructor takes them and resolved into
      // indices[1]; fleetId and fleetedVehicleId appear in both groups, which is why a resolver
      // for repeated names is used instead of a plain lookup.
      String fleetIdColumn = "fleetId";
      String fleetedVehicleIdColumn = "fleetedVehicleId";
      String vehicleIdColumn = "vehicleId";
      String clipIdColumn = "clipId";
      String eventTypeKeyColumn = "eventTypeKey";
      String externalVideoIdColumn = "externalVideoId";
      String internalVideoIdColumn = "internalVideoId";
      String vehicleNameColumn = "vehicleName";
      String driverNameColumn = "driverName";
      String driverPhoneNumberColumn = "driverPhoneNumber";
      String createdDateColumn = "createdDateUnixMS";
      String thumbnailUrlColumn = "thumbnailUrl";
      String addressColumn = "address";
      String locationLatColumn = "locationLat";
      String locationLngColumn = "locationLng";
      String externalStatusColumn = "externalStatus";
      String internalStatusColumn = "internalStatus";
      String noteColumn = "note";
      String clipAvailableColumn = "clipAvailable";
      // indices[g][k] is the cursor position of name k in group g; for example indices[1][10] is
      // the createdDateUnixMS column.
      int[][] indices = AmbiguousColumnResolver.b(cursor.getColumnNames(), new String[][]{pageColumns, new String[]{fleetIdColumn, fleetedVehicleIdColumn, vehicleIdColumn, clipIdColumn, eventTypeKeyColumn, externalVideoIdColumn, internalVideoIdColumn, vehicleNameColumn, driverNameColumn, driverPhoneNumberColumn, createdDateColumn, thumbnailUrlColumn, addressColumn, locationLatColumn, locationLngColumn, externalStatusColumn, internalStatusColumn, noteColumn, clipAvailableColumn}});
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      while (cursor.moveToNext()) {
        String fleetId = cursor.isNull(indices[0][0]) ? null : cursor.getString(indices[0][0]);
        String fleetedVehicleId = cursor.isNull(indices[0][1]) ? null : cursor.getString(indices[0][1]);
        // Unlike the two id columns, these are read with no null check.
        long fromTimestamp = cursor.getLong(indices[0][2]);
        int fetchedItems = cursor.getInt(indices[0][3]);
        ClipPageDB clipPageDB = new ClipPageDB(fleetId, fleetedVehicleId, fromTimestamp, fetchedItems);
        // Rows whose ClipPageDB keys are equal under its equals and hashCode share one list; put
        // runs for every row but re-stores the same list for a known key.
        ArrayList arrayList = linkedHashMap.containsKey(clipPageDB) ? (ArrayList) linkedHashMap.get(clipPageDB) : new ArrayList();
        // The key is stored before the clip check, so a page whose rows carry no clip still
        // appears with an empty list.
        linkedHashMap.put(clipPageDB, arrayList);
        // Rows where every clip column is null add no clip to the page.
        if (!cursor.isNull(indices[1][0]) || !cursor.isNull(indices[1][1]) || !cursor.isNull(indices[1][2]) || !cursor.isNull(indices[1][3]) || !cursor.isNull(indices[1][4]) || !cursor.isNull(indices[1][5]) || !cursor.isNull(indices[1][6]) || !cursor.isNull(indices[1][7]) || !cursor.isNull(indices[1][8]) || !cursor.isNull(indices[1][9]) || !cursor.isNull(indices[1][10]) || !cursor.isNull(indices[1][11]) || !cursor.isNull(indices[1][12]) || !cursor.isNull(indices[1][13]) || !cursor.isNull(indices[1][14]) || !cursor.isNull(indices[1][15]) || !cursor.isNull(indices[1][16]) || !cursor.isNull(indices[1][17]) || !cursor.isNull(indices[1][18])) {
          ClipsDAO_Impl clipsDAO_Impl = database;
          // createdDateUnixMS is read as a long with no null check, the coordinates become boxed
          // Floats, both status columns go through ClipsDAO_Impl.fromDbString, and clipAvailable
          // is true for any nonzero int, e.g. 0 gives false and 2 gives true.
          arrayList.add(new ClipDB(cursor.isNull(indices[1][0]) ? null : cursor.getString(indices[1][0]), cursor.isNull(indices[1][1]) ? null : cursor.getString(indices[1][1]), cursor.isNull(indices[1][2]) ? null : cursor.getString(indices[1][2]), cursor.isNull(indices[1][3]) ? null : cursor.getString(indices[1][3]), cursor.isNull(indices[1][4]) ? null : cursor.getString(indices[1][4]), cursor.isNull(indices[1][5]) ? null : cursor.getString(indices[1][5]), cursor.isNull(indices[1][6]) ? null : cursor.getString(indices[1][6]), cursor.isNull(indices[1][7]) ? null : cursor.getString(indices[1][7]), cursor.isNull(indices[1][8]) ? null : cursor.getString(indices[1][8]), cursor.isNull(indices[1][9]) ? null : cursor.getString(indices[1][9]), cursor.getLong(indices[1][10]), cursor.isNull(indices[1][11]) ? null : cursor.getString(indices[1][11]), cursor.isNull(indices[1][12]) ? null : cursor.getString(indices[1][12]), cursor.isNull(indices[1][13]) ? null : Float.valueOf(cursor.getFloat(indices[1][13])), cursor.isNull(indices[1][14]) ? null : Float.valueOf(cursor.getFloat(indices[1][14])), cursor.isNull(indices[1][15]) ? null : ClipsDAO_Impl.fromDbString(clipsDAO_Impl, cursor.getString(indices[1][15])), cursor.isNull(indices[1][16]) ? null : ClipsDAO_Impl.fromDbString(clipsDAO_Impl, cursor.getString(indices[1][16])), cursor.isNull(indices[1][17]) ? null : cursor.getString(indices[1][17]), cursor.isNull(indices[1][18]) ? null : Boolean.valueOf(cursor.getInt(indices[1][18]) != 0)));
        }
      }
      return linkedHashMap;
    } finally {
      // In finally, so an exception while mapping rows still releases the cursor.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Tied to garbage collection rather than to call, so call itself never releases the statement.
    statement.l();
  }
}
