package app.data.plan;

import androidx.room.Dao;

/**
 * Room DAO for the Packages table. PackageDao_Impl supplies insertAll and update.
 */
@Dao
public interface PackageDao {
}
