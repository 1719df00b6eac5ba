/*
 * Loads fleeted vehicle entries by running a held query on the dao's database. Each row becomes a
 * FleetedVehicleItem made of an id, a vehicle id and a FleetedVehicle decoded from one text
 * column. The cursor is closed after each call while the query is kept, so the same object can be
 * called repeatedly.
 */
package app.admin2;

import android.database.Cursor;

import io.moj.mobile.android.fleet.data.database.FleetedVehicleRoomConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FleetedVehicleQuery implements Callable<List<? extends FleetedVehicleItem>> {
    public final androidx.room.RoomSQLiteQuery query;
    public final FleetedVehicleDaoImpl dao;

    public FleetedVehicleQuery(final FleetedVehicleDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    // The query is released only when this callable is collected, so it can be run again.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<FleetedVehicleItem> call() {
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Only three columns are read, and a result missing any of them throws here before any
            // row is read.
            final int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int vehicleIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vehicleId");
            final int fleetedVehicleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fleetedVehicle");
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                final String vehicleId = cursor.isNull(vehicleIdColumn) ? null : cursor.getString(vehicleIdColumn);
                final String fleetedVehicle = cursor.isNull(fleetedVehicleColumn) ? null : cursor.getString(fleetedVehicleColumn);
                // The converter receives the raw column text, or null when the column is NULL, and
                // its result goes into the item unchanged.
                list.add(new FleetedVehicleItem(id, vehicleId, FleetedVehicleRoomConverter.toFleetedVehicle(fleetedVehicle)));
            }
            return list;
        }
        finally {
            cursor.close();
        }
    }
}
