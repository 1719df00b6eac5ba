package app.admin2;

import java.util.concurrent.Callable;

public final class InsertFleetedVehicles implements Callable<ch.r_2> {
    public final FleetedVehicleItem[] items;
    public final FleetedVehicleDaoImpl dao;

    public InsertFleetedVehicles(FleetedVehicleDaoImpl fleetedVehicleDaoImpl, FleetedVehicleItem[] array) {
        super();
        this.dao = fleetedVehicleDaoImpl;
        this.items = array;
    }

    @Override
    public final ch.r_2 call() {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.g(this.items);
            this.dao.database.p();
            ch.r_2 result = ch.r_2.a;
            return result;
        }
        finally {
            this.dao.database.f();
        }
    }
}
