/*
 * Shares one Room database and its package DAO, and exposes every row of the packages table as
 * LiveData. The constructor creates SCVDatabase.instance on first use, sets up the DAO once, and
 * builds the LiveData from the database's invalidation tracker, so observers get a fresh list
 * after each change to packages. The insert methods write through that same DAO.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.data.api.model.plan.PlanPackage;
import app.data.plan.PackageDao;
import app.data.plan.PackageDao_Impl;
import app.data.plan.PlanListCallable;

import in.scv.lite.customer.database.SCVDatabase;
import in.scv.lite.customer.database.SCVDatabase_Impl;

import java.util.List;

public class PackRepository {

    public PackageDao dao;
    public LiveData<List<PlanPackage>> packs;

    public PackRepository(Application application) {
            if (SCVDatabase.instance == null) {
                SCVDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), SCVDatabase.class,
                        "scvDB").build();
            }
            SCVDatabase_Impl database = (SCVDatabase_Impl) SCVDatabase.instance;
            PackageDao packageDao;
            // lazily create the DAO once per database
            if (database.packageDao != null) {
                packageDao = database.packageDao;
            } else {
                // The null test is repeated under the lock, so two threads that arrive together
                // build only one PackageDao_Impl.
                synchronized (database) {
                    if (database.packageDao == null) {
                        database.packageDao = new PackageDao_Impl(database);
                    }
                    packageDao = database.packageDao;
                }
            }
            dao = packageDao;
            PackageDao_Impl daoImpl = (PackageDao_Impl) packageDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM packages", 0);
            packs = daoImpl.__db.getInvalidationTracker()
                    .createLiveData(new String[]{"packages"}, false, new PlanListCallable(daoImpl, query));
    }


    public void insertPacks(List<PlanPackage> packs){
        dao.insertAll(packs);
    }

    public void insertPack(PlanPackage pack){
        dao.update(pack);
    }
}
