/*
 * Reads the same three vehicle columns as FleetedVehicleQuery and builds one FleetedVehicleItem
 * per row, decoding the stored vehicle text through FleetedVehicleRoomConverter. It differs in
 * owning its query for a single run: both the cursor and the query are let go when call() ends.
 */
package app.admin2;

import android.database.Cursor;

import io.moj.mobile.android.fleet.data.database.FleetedVehicleRoomConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FleetedVehicleWithReleaseQuery implements Callable<List<? extends FleetedVehicleItem>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final FleetedVehicleDaoImpl dao;

    public FleetedVehicleWithReleaseQuery(final FleetedVehicleDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<FleetedVehicleItem> call() {
        // Uses the same DBUtil arguments as the other queries, with no cursor copy and no
        // cancellation signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            final int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int vehicleIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            final int fleetedVehicleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleetedVehicle");
            // The capacity matches the row count, and a result with no rows gives an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                final String vehicleId = cursor.isNull(vehicleIdColumn) ? null : cursor.getString(vehicleIdColumn);
                final String fleetedVehicle = cursor.isNull(fleetedVehicleColumn) ? null : cursor.getString(fleetedVehicleColumn);
                // The converter gets null for a NULL column, and the item keeps whatever it
                // returns.
                list.add(new FleetedVehicleItem(id, vehicleId, FleetedVehicleRoomConverter.toFleetedVehicle(fleetedVehicle)));
            }
            return list;
        }
        finally {
            cursor.close();
            // Unlike FleetedVehicleQuery, query.release() runs after every call rather than in
            // finalize(), and only after the cursor is closed. An instance is therefore meant to
            // be called once.
            this.query.release();
        }
    }
}
