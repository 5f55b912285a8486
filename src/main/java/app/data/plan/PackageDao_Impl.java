/*
 * Implements the package DAO for Room by turning each PlanPackage into bound SQL parameters. Two
 * adapters are built once in the constructor and share the database: one inserts with INSERT OR
 * REPLACE, and one updates the row whose fLDPLANID matches. Both bind the same 27 entity columns
 * in the same order, and the update adds a 28th parameter for its WHERE clause. The public methods
 * wrap each adapter call in a transaction. Callers must not be inside a suspending transaction.
 */
package app.data.plan;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.data.api.model.plan.ChannelListTokenCopy;
import app.data.api.model.plan.PlanPackage;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageDao_Impl implements PackageDao {
  // Owns the transactions. Both adapters compile their statements against this same database.
  public final RoomDatabase __db;

  // Reused for every insert, so its compiled statement is shared across calls.
  public final EntityInsertionAdapter<PlanPackage> __insertionAdapterOfPlanPackage;

  // Runs updates keyed on plan id. The entity is the whole new row state.
  public final EntityDeletionOrUpdateAdapter<PlanPackage> __updateAdapterOfPlanPackage;

  // The adapters capture the database passed here, so the DAO must be built after the database
  // exists.
  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanPackage = new EntityInsertionAdapter<PlanPackage>(__db) {
      @Override
      public String createQuery() {
        // Parameter order must match the column list exactly: the bind method below uses position
        // 1 for fLDPLANID through position 27 for Added. On a key or uniqueness conflict, SQLite
        // deletes the old row and writes this one.
        return "INSERT OR REPLACE INTO `Packages` (`fLDPLANID`,`fLDPLANNAME`,`fLDPRICEID`,`fLDCHANNELLIST`,`fLDCHANNELCOUNT`,`fLDPAYCHANNELAMOUNT`,`fLDPAYCHANNELGST`,`fLDPAYCHANNELTOTAL`,`fLDBOUQUETLIST`,`fLDPLANRATE`,`fLDPLANGST`,`fLDPLANTOTAL`,`fLDPLANTYPE`,`fLDPLANTYPENAME`,`fLDGROUPNAME`,`fLDGENRE`,`fLDPLANISHD`,`fLDSUBPLANID`,`fLDHIDDENSTATUS`,`fLDISCHILDPACK`,`fLDPACKICON`,`fLDPAYCHANNELDISPAMOUNT`,`fLDPAYCHANNELDISPGST`,`fLDPAYCHANNELDISPTOTAL`,`fLDGRPDATA`,`fLDADDONGRPDATA`,`Added`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field binds SQL NULL when absent, so a missing value never becomes zero or
      // an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPackage value) {
        if (value.planId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.planId);
        }
        if (value.planName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planName);
        }
        if (value.priceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.priceId);
        }
        final String _tmp;
        // The channel list is not a single column type, so it is stored as JSON text. The
        // ChannelListTokenCopy type tells Gson the element type for serialization.
        _tmp = new Gson().toJson(value.channelList, new ChannelListTokenCopy().getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.channelCount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.channelCount);
        }
        // Amounts, GST and totals are bound as doubles, while ids, counts, type and hidden status
        // are bound as longs.
        if (value.payChannelAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.payChannelAmount);
        }
        if (value.payChannelGst == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.payChannelGst);
        }
        if (value.payChannelTotal == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.payChannelTotal);
        }
        if (value.bouquetList == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bouquetList);
        }
        if (value.planRate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.planRate);
        }
        if (value.planGst == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.planGst);
        }
        if (value.planTotal == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.planTotal);
        }
        if (value.planType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.planType);
        }
        if (value.planTypeName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.planTypeName);
        }
        if (value.groupName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.groupName);
        }
        if (value.genre == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.genre);
        }
        if (value.planIsHd == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.planIsHd);
        }
        if (value.subPlanId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.subPlanId);
        }
        if (value.hiddenStatus == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.hiddenStatus);
        }
        final Integer _tmp_1;
        // The boolean keeps three states: true is stored as 1, false as 0, and null as SQL NULL in
        // fLDISCHILDPACK.
        _tmp_1 = value.isChildPack == null ? null : (value.isChildPack ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.packIcon == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.packIcon);
        }
        if (value.payChannelDispAmount == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.payChannelDispAmount);
        }
        if (value.payChannelDispGst == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.payChannelDispGst);
        }
        if (value.payChannelDispTotal == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.payChannelDispTotal);
        }
        if (value.grpData == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.grpData);
        }
        if (value.addonGrpData == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.addonGrpData);
        }
        final int _tmp_2;
        // selected has no null branch, so Added is always bound as 1 or 0.
        _tmp_2 = value.selected ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
      }
    };
    this.__updateAdapterOfPlanPackage = new EntityDeletionOrUpdateAdapter<PlanPackage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT rolls back only this statement on a constraint failure, and it raises an error
        // instead of replacing the row. All columns, including fLDPLANID, are rewritten.
        return "UPDATE OR ABORT `Packages` SET `fLDPLANID` = ?,`fLDPLANNAME` = ?,`fLDPRICEID` = ?,`fLDCHANNELLIST` = ?,`fLDCHANNELCOUNT` = ?,`fLDPAYCHANNELAMOUNT` = ?,`fLDPAYCHANNELGST` = ?,`fLDPAYCHANNELTOTAL` = ?,`fLDBOUQUETLIST` = ?,`fLDPLANRATE` = ?,`fLDPLANGST` = ?,`fLDPLANTOTAL` = ?,`fLDPLANTYPE` = ?,`fLDPLANTYPENAME` = ?,`fLDGROUPNAME` = ?,`fLDGENRE` = ?,`fLDPLANISHD` = ?,`fLDSUBPLANID` = ?,`fLDHIDDENSTATUS` = ?,`fLDISCHILDPACK` = ?,`fLDPACKICON` = ?,`fLDPAYCHANNELDISPAMOUNT` = ?,`fLDPAYCHANNELDISPGST` = ?,`fLDPAYCHANNELDISPTOTAL` = ?,`fLDGRPDATA` = ?,`fLDADDONGRPDATA` = ?,`Added` = ? WHERE `fLDPLANID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPackage value) {
        // Positions 1 to 27 repeat the insert binding exactly, so any change to a column must be
        // made in both adapters.
        if (value.planId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.planId);
        }
        if (value.planName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.planName);
        }
        if (value.priceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.priceId);
        }
        final String _tmp;
        _tmp = new Gson().toJson(value.channelList, new ChannelListTokenCopy().getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.channelCount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.channelCount);
        }
        if (value.payChannelAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.payChannelAmount);
        }
        if (value.payChannelGst == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.payChannelGst);
        }
        if (value.payChannelTotal == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.payChannelTotal);
        }
        if (value.bouquetList == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bouquetList);
        }
        if (value.planRate == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.planRate);
        }
        if (value.planGst == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.planGst);
        }
        if (value.planTotal == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.planTotal);
        }
        if (value.planType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.planType);
        }
        if (value.planTypeName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.planTypeName);
        }
        if (value.groupName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.groupName);
        }
        if (value.genre == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.genre);
        }
        if (value.planIsHd == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.planIsHd);
        }
        if (value.subPlanId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.subPlanId);
        }
        if (value.hiddenStatus == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.hiddenStatus);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isChildPack == null ? null : (value.isChildPack ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.packIcon == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.packIcon);
        }
        if (value.payChannelDispAmount == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.payChannelDispAmount);
        }
        if (value.payChannelDispGst == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.payChannelDispGst);
        }
        if (value.payChannelDispTotal == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.payChannelDispTotal);
        }
        if (value.grpData == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.grpData);
        }
        if (value.addonGrpData == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.addonGrpData);
        }
        final int _tmp_2;
        _tmp_2 = value.selected ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // Position 28 feeds the WHERE clause. With a null planId the comparison with NULL is never
        // true, so no row changes.
        if (value.planId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.planId);
        }
      }
    };
  }

  // The whole list is written in one transaction. If any row fails, none of the list is kept.
  public void insertAll(List<PlanPackage> packages) {
    // Throws if called from inside a suspending transaction, where blocking calls would conflict.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each package is bound and executed in list order. An empty list runs no statements but
      // still commits.
      __insertionAdapterOfPlanPackage.insert(packages);
      // Marks the transaction successful only after every insert returns. If an exception skips
      // this, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on success and on failure alike.
      __db.endTransaction();
    }
  }

  // Follows the same transaction pattern as insertAll, but for a single entity.
  public void update(PlanPackage pack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the row state plus its planId key and runs the UPDATE. The count of affected rows is
      // discarded, so a missing row goes unreported.
      __updateAdapterOfPlanPackage.handle(pack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
