package in.scv.lite.customer.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.api.model.plan.PlanPackage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's Room database "scvDB", holding the cached add-on packs. SCVDatabase_Impl supplies the
 * open helper and the DAO.
 */
@Database(entities = {PlanPackage.class}, version = 1, exportSchema = false)
public abstract class SCVDatabase extends RoomDatabase {

    /**
     * Built once by the first PackRepository and shared after that.
     */
    public static SCVDatabase instance;

    // One thread, so writes run in the order they were handed over and never on the main thread.
    public static final Executor databaseWriteExecutor = Executors.newSingleThreadExecutor();
}
