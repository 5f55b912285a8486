package app.data.plan;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.data.api.model.plan.ChannelListTokenCopy;
import app.data.api.model.plan.PlanPackage;

import java.util.List;

/**
 * Room DAO implementation for Packages. Both statements bind 27 columns in a fixed order that must
 * match the column list in their SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageDao_Impl implements PackageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PlanPackage> __insertionAdapterOfPlanPackage;

  public final EntityDeletionOrUpdateAdapter<PlanPackage> __updateAdapterOfPlanPackage;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanPackage = new EntityInsertionAdapter<PlanPackage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key clashes with an existing one replaces it instead
        // of failing. The 27 placeholders map to bind indexes 1 to 27 in the listed column order.
        return "INSERT OR REPLACE INTO `Packages` (`fLDPLANID`,`fLDPLANNAME`,`fLDPRICEID`,`fLDCHANNELLIST`,`fLDCHANNELCOUNT`,`fLDPAYCHANNELAMOUNT`,`fLDPAYCHANNELGST`,`fLDPAYCHANNELTOTAL`,`fLDBOUQUETLIST`,`fLDPLANRATE`,`fLDPLANGST`,`fLDPLANTOTAL`,`fLDPLANTYPE`,`fLDPLANTYPENAME`,`fLDGROUPNAME`,`fLDGENRE`,`fLDPLANISHD`,`fLDSUBPLANID`,`fLDHIDDENSTATUS`,`fLDISCHILDPACK`,`fLDPACKICON`,`fLDPAYCHANNELDISPAMOUNT`,`fLDPAYCHANNELDISPGST`,`fLDPAYCHANNELDISPTOTAL`,`fLDGRPDATA`,`fLDADDONGRPDATA`,`Added`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPackage value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPlanId());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanName());
        }
        if (value.getPriceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPriceId());
        }
        final String _tmp;
        // The channel list is stored as JSON text, serialised with the type from
        // ChannelListTokenCopy, and a new Gson is built for each row. For a null list, Gson writes
        // the text "null", so column 4 then holds that string rather than SQL NULL.
        _tmp = new Gson().toJson(value.getChannelList(), new ChannelListTokenCopy().getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getChannelCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChannelCount());
        }
        if (value.getPayChannelAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPayChannelAmount());
        }
        if (value.getPayChannelGst() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPayChannelGst());
        }
        if (value.getPayChannelTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPayChannelTotal());
        }
        if (value.getBouquetList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBouquetList());
        }
        if (value.getPlanRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPlanRate());
        }
        if (value.getPlanGst() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPlanGst());
        }
        if (value.getPlanTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPlanTotal());
        }
        if (value.getPlanType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPlanType());
        }
        if (value.getPlanTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanTypeName());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupName());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGenre());
        }
        if (value.getPlanIsHd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlanIsHd());
        }
        if (value.getSubPlanId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubPlanId());
        }
        if (value.getHiddenStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getHiddenStatus());
        }
        final Integer _tmp_1;
        // The child-pack flag keeps three states. True binds 1, false binds 0, and unset binds
        // NULL.
        _tmp_1 = value.isChildPack() == null ? null : (value.isChildPack() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.getPackIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPackIcon());
        }
        if (value.getPayChannelDispAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getPayChannelDispAmount());
        }
        if (value.getPayChannelDispGst() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getPayChannelDispGst());
        }
        if (value.getPayChannelDispTotal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPayChannelDispTotal());
        }
        if (value.getGrpData() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGrpData());
        }
        if (value.getAddonGrpData() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddonGrpData());
        }
        final int _tmp_2;
        // getSelected has no null branch, so Added is always bound as 1 or 0.
        _tmp_2 = value.getSelected() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
      }
    };
    this.__updateAdapterOfPlanPackage = new EntityDeletionOrUpdateAdapter<PlanPackage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint clash aborts the statement and leaves the row
        // unchanged. The WHERE key is placeholder 28, which is the plan id bound a second time.
        return "UPDATE OR ABORT `Packages` SET `fLDPLANID` = ?,`fLDPLANNAME` = ?,`fLDPRICEID` = ?,`fLDCHANNELLIST` = ?,`fLDCHANNELCOUNT` = ?,`fLDPAYCHANNELAMOUNT` = ?,`fLDPAYCHANNELGST` = ?,`fLDPAYCHANNELTOTAL` = ?,`fLDBOUQUETLIST` = ?,`fLDPLANRATE` = ?,`fLDPLANGST` = ?,`fLDPLANTOTAL` = ?,`fLDPLANTYPE` = ?,`fLDPLANTYPENAME` = ?,`fLDGROUPNAME` = ?,`fLDGENRE` = ?,`fLDPLANISHD` = ?,`fLDSUBPLANID` = ?,`fLDHIDDENSTATUS` = ?,`fLDISCHILDPACK` = ?,`fLDPACKICON` = ?,`fLDPAYCHANNELDISPAMOUNT` = ?,`fLDPAYCHANNELDISPGST` = ?,`fLDPAYCHANNELDISPTOTAL` = ?,`fLDGRPDATA` = ?,`fLDADDONGRPDATA` = ?,`Added` = ? WHERE `fLDPLANID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanPackage value) {
        if (value.getPlanId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPlanId());
        }
        if (value.getPlanName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanName());
        }
        if (value.getPriceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPriceId());
        }
        final String _tmp;
        _tmp = new Gson().toJson(value.getChannelList(), new ChannelListTokenCopy().getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getChannelCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChannelCount());
        }
        if (value.getPayChannelAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPayChannelAmount());
        }
        if (value.getPayChannelGst() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPayChannelGst());
        }
        if (value.getPayChannelTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getPayChannelTotal());
        }
        if (value.getBouquetList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBouquetList());
        }
        if (value.getPlanRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPlanRate());
        }
        if (value.getPlanGst() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPlanGst());
        }
        if (value.getPlanTotal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getPlanTotal());
        }
        if (value.getPlanType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPlanType());
        }
        if (value.getPlanTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlanTypeName());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGroupName());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGenre());
        }
        if (value.getPlanIsHd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlanIsHd());
        }
        if (value.getSubPlanId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubPlanId());
        }
        if (value.getHiddenStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getHiddenStatus());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isChildPack() == null ? null : (value.isChildPack() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.getPackIcon() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPackIcon());
        }
        if (value.getPayChannelDispAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getPayChannelDispAmount());
        }
        if (value.getPayChannelDispGst() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getPayChannelDispGst());
        }
        if (value.getPayChannelDispTotal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPayChannelDispTotal());
        }
        if (value.getGrpData() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGrpData());
        }
        if (value.getAddonGrpData() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddonGrpData());
        }
        final int _tmp_2;
        _tmp_2 = value.getSelected() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // A null plan id binds NULL, and "fLDPLANID = NULL" is never true in SQL, so no row is
        // updated.
        if (value.getPlanId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getPlanId());
        }
      }
    };
  }

  // All packages go in one transaction. If any insert throws, setTransactionSuccessful is skipped
  // and endTransaction rolls back every row. An empty list commits with no change.
  public void insertAll(List<PlanPackage> packages) {
    // Room rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanPackage.insert(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose fLDPLANID equals the package's plan id. A missing row changes nothing
  // and raises no error.
  public void update(PlanPackage packages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlanPackage.handle(packages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
