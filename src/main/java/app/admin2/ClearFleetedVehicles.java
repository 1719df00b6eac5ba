/*
 * Runs the dao's shared delete statement inside one database transaction and returns Unit, since
 * the Callable carries no result.
 */
package app.admin2;

import java.util.concurrent.Callable;

public final class ClearFleetedVehicles implements Callable<kotlin.Unit> {
    public final FleetedVehicleDaoImpl dao;

    public ClearFleetedVehicles(final FleetedVehicleDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        // If executeUpdateDelete throws, success is never marked, so endTransaction rolls the
        // delete back; the outer finally still hands the statement back to the dao.
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            }
            finally {
                this.dao.database.endTransaction();
            }
        }
        finally {
            this.dao.deleteStatement.release(statement);
        }
    }
}
