/*
 * Inserts a batch of fleeted vehicle items through the dao's insert adapter inside one transaction
 * and returns Unit.
 */
package app.admin2;

import java.util.concurrent.Callable;

public final class InsertFleetedVehicles implements Callable<kotlin.Unit> {
    public final FleetedVehicleItem[] items;
    public final FleetedVehicleDaoImpl dao;

    public InsertFleetedVehicles(FleetedVehicleDaoImpl fleetedVehicleDaoImpl, FleetedVehicleItem[] items) {
        super();
        this.dao = fleetedVehicleDaoImpl;
        this.items = items;
    }

    @Override
    public final kotlin.Unit call() {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
        // none of the batch is kept.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
