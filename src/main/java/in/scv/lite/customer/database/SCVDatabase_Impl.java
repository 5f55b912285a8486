/*
 * Builds the open helper for the Packages database. On first creation it creates the table and
 * writes the identity hash; on each open it records the database and starts invalidation tracking
 * for Packages. clearAllTables empties the table inside a transaction, then checkpoints the WAL
 * and vacuums to reclaim space. Room calls createOpenHelper and createInvalidationTracker while
 * the database is built, and clearAllTables must run off the main thread.
 */
package in.scv.lite.customer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.plan.PackageDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of SCVDatabase, found by Room.databaseBuilder under this name. The Packages
 * table has the 27 columns that PackageDao_Impl binds, in the same order, keyed by fLDPLANID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SCVDatabase_Impl extends SCVDatabase {
  /**
   * Created by PackRepository on first use, under a lock on this database.
   */
  public volatile PackageDao packageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is stored in room_master_table when the tables are created; a file whose
    // stored hash differs is refused on open, so change the hash whenever the schema changes.
    // Version 1 has no migrations, so no schema validation beyond that is needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only Added is NOT NULL, so every other column accepts null. fLDPLANID, as an INTEGER
        // PRIMARY KEY, is SQLite's rowid alias, so inserting a null key assigns a new id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Packages` (`fLDPLANID` INTEGER, `fLDPLANNAME` TEXT, `fLDPRICEID` INTEGER, `fLDCHANNELLIST` TEXT, `fLDCHANNELCOUNT` INTEGER, `fLDPAYCHANNELAMOUNT` REAL, `fLDPAYCHANNELGST` REAL, `fLDPAYCHANNELTOTAL` REAL, `fLDBOUQUETLIST` TEXT, `fLDPLANRATE` REAL, `fLDPLANGST` REAL, `fLDPLANTOTAL` REAL, `fLDPLANTYPE` INTEGER, `fLDPLANTYPENAME` TEXT, `fLDGROUPNAME` TEXT, `fLDGENRE` TEXT, `fLDPLANISHD` TEXT, `fLDSUBPLANID` TEXT, `fLDHIDDENSTATUS` INTEGER, `fLDISCHILDPACK` INTEGER, `fLDPACKICON` TEXT, `fLDPAYCHANNELDISPAMOUNT` REAL, `fLDPAYCHANNELDISPGST` REAL, `fLDPAYCHANNELDISPTOTAL` REAL, `fLDGRPDATA` TEXT, `fLDADDONGRPDATA` TEXT, `Added` INTEGER NOT NULL, PRIMARY KEY(`fLDPLANID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running creation again still leaves
        // one stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1173ea9ff13068505fa9090696776dde')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only Packages, the single entity table.
        _db.execSQL("DROP TABLE IF EXISTS `Packages`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for the base class, then starts tracking changes to Packages
        // on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "1173ea9ff13068505fa9090696776dde");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and Packages is the only
    // table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Packages");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Packages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the WAL is folded into the main file even
      // if the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
