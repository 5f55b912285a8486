/*
 * Room contract for the Packages table: bulk insert that replaces conflicting rows, and single-row
 * update matched on plan id.
 */
package app.data.plan;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.data.api.model.plan.PlanPackage;

import java.util.List;

@Dao
public interface PackageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PlanPackage> packages);

    @Update
    void update(PlanPackage pack);
}
