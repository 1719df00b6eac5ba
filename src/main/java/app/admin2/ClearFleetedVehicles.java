package app.admin2;

import java.util.concurrent.Callable;

public final class ClearFleetedVehicles implements Callable<ch.r_2> {
    public final FleetedVehicleDaoImpl dao;

    public ClearFleetedVehicles(final FleetedVehicleDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final ch.r_2 call() {
        // The statement is taken before the transaction and handed back through d() in the outer
        // finally, even if E() throws. f() always runs first.
        S3.k_2 statement = this.dao.deleteStatement.a();
        try {
            this.dao.database.c();
            try {
                statement.E();
                this.dao.database.p();
                final ch.r_2 result = ch.r_2.a;
                return result;
            }
            finally {
                this.dao.database.f();
            }
        }
        finally {
            this.dao.deleteStatement.d(statement);
        }
    }
}
