package app.admin2;

import java.util.concurrent.Callable;

public final class InsertFleetedVehicles implements Callable<kotlin.Unit> {
    public final FleetedVehicleItem[] items;
    public final FleetedVehicleDaoImpl dao;

    public InsertFleetedVehicles(FleetedVehicleDaoImpl fleetedVehicleDaoImpl, FleetedVehicleItem[] array) {
        super();
        this.dao = fleetedVehicleDaoImpl;
        this.items = array;
    }

    @Override
    public final kotlin.Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            kotlin.Unit result = kotlin.Unit.INSTANCE;
            return result;
        }
        finally {
            this.dao.database.endTransaction();
        }
    }
}
