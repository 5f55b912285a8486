/*
 * Runs a Room query on the DAO's database and turns each cursor row into a PlanPackage, in cursor
 * order. Column positions are looked up by name once, then each row is read field by field,
 * keeping SQL NULL as Java null for boxed numbers and flags. The channel list column holds JSON
 * that Gson parses per row, and the integer child-pack and Added columns become booleans. The
 * cursor is closed on every path; the query is released only when this callable is finalized.
 */
package app.data.plan;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import app.data.api.model.plan.ChannelListToken;
import app.data.api.model.plan.PlanPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlanListCallable implements Callable<List<PlanPackage>> {
    /**
     * Read on every call, so it must stay unreleased until finalize.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its __db database is used, to run the query.
     */
    public final PackageDao_Impl dao;

    public PlanListCallable(PackageDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<PlanPackage> call() throws Exception {
        // The false argument means Room does not copy the cursor into memory first, and null is
        // passed as the cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Indexes are resolved once before the loop; a missing column throws
            // IllegalArgumentException, so a renamed column fails the whole call instead of
            // leaving a field unset.
            int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANID");
            int planNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANNAME");
            int priceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPRICEID");
            int channelListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDCHANNELLIST");
            int channelCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDCHANNELCOUNT");
            int payChannelAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELAMOUNT");
            int payChannelGstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELGST");
            int payChannelTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELTOTAL");
            int bouquetListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDBOUQUETLIST");
            int planRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANRATE");
            int planGstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANGST");
            int planTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANTOTAL");
            int planTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANTYPE");
            int planTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANTYPENAME");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDGROUPNAME");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDGENRE");
            int isHdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPLANISHD");
            int subPlanIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDSUBPLANID");
            int hiddenStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDHIDDENSTATUS");
            int childPackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDISCHILDPACK");
            int packIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPACKICON");
            int payChannelDispAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELDISPAMOUNT");
            int payChannelDispGstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELDISPGST");
            int payChannelDispTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDPAYCHANNELDISPTOTAL");
            int grpDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDGRPDATA");
            int addOnGrpDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fLDADDONGRPDATA");
            // The selection flag comes from a column named Added, not an fLD-prefixed one, so the
            // query must return that name.
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Added");
            // Presized to the row count; an empty result gives an empty list, never null.
            List<PlanPackage> results = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row once, in
            // query order.
            while (cursor.moveToNext()) {
                PlanPackage packageInfo = new PlanPackage();
                Integer tempPlanId;
                // getInt returns 0 for NULL, so isNull is checked first to keep a missing id as
                // null rather than 0; the ternaries below do the same for the other boxed numbers.
                if (cursor.isNull(planIdIndex)) {
                    tempPlanId = null;
                } else {
                    tempPlanId = cursor.getInt(planIdIndex);
                }
                packageInfo.planId = tempPlanId;
                // Text columns are copied with no null check, so a NULL column is stored as
                // whatever getString returns for it.
                packageInfo.planName = cursor.getString(planNameIndex);
                packageInfo.priceId = cursor.isNull(priceIdIndex) ? null : cursor.getInt(priceIdIndex);
                // The column holds JSON text that a new Gson parses into the type ChannelListToken
                // reports; a null string yields a null list, and malformed JSON throws out of
                // call.
                packageInfo.channelList = new Gson().fromJson(cursor.getString(channelListIndex), new ChannelListToken().getType());
                packageInfo.channelCount = cursor.isNull(channelCountIndex) ? null : cursor.getInt(channelCountIndex);
                // Amounts and taxes are read as float, so values stored with more precision than a
                // float holds are rounded.
                packageInfo.payChannelAmount = cursor.isNull(payChannelAmountIndex) ? null : cursor.getFloat(payChannelAmountIndex);
                packageInfo.payChannelGst = cursor.isNull(payChannelGstIndex) ? null : cursor.getFloat(payChannelGstIndex);
                packageInfo.payChannelTotal = cursor.isNull(payChannelTotalIndex) ? null : cursor.getFloat(payChannelTotalIndex);
                packageInfo.bouquetList = cursor.getString(bouquetListIndex);
                packageInfo.planRate = cursor.isNull(planRateIndex) ? null : cursor.getFloat(planRateIndex);
                packageInfo.planGst = cursor.isNull(planGstIndex) ? null : cursor.getFloat(planGstIndex);
                packageInfo.planTotal = cursor.isNull(planTotalIndex) ? null : cursor.getFloat(planTotalIndex);
                packageInfo.planType = cursor.isNull(planTypeIndex) ? null : cursor.getInt(planTypeIndex);
                packageInfo.planTypeName = cursor.getString(planTypeNameIndex);
                packageInfo.groupName = cursor.getString(groupNameIndex);
                packageInfo.genre = cursor.getString(genreIndex);
                // The HD flag and sub-plan id stay strings, unlike the integer flags read below.
                packageInfo.planIsHd = cursor.getString(isHdIndex);
                packageInfo.subPlanId = cursor.getString(subPlanIdIndex);
                final Integer tempHiddenStatus;
                if (cursor.isNull(hiddenStatusIndex)) {
                    tempHiddenStatus = null;
                } else {
                    tempHiddenStatus = cursor.getInt(hiddenStatusIndex);
                }
                packageInfo.hiddenStatus = tempHiddenStatus;
                final Integer tempIsChildPack;
                if (cursor.isNull(childPackIndex)) {
                    tempIsChildPack = null;
                } else {
                    tempIsChildPack = cursor.getInt(childPackIndex);
                }
                final Boolean tempIsChildPack2;
                // Converts the stored integer to a Boolean: 0 gives false, any other value such as
                // 1 or 2 gives true, and NULL stays null.
                if (tempIsChildPack == null) {
                    tempIsChildPack2 = null;
                } else {
                    tempIsChildPack2 = tempIsChildPack != 0;
                }
                packageInfo.isChildPack = tempIsChildPack2;
                packageInfo.packIcon = cursor.getString(packIconIndex);
                final Float tempPayChannelDispAmount;
                // Display amounts get the same null-preserving float reads as the other prices.
                if (cursor.isNull(payChannelDispAmountIndex)) {
                    tempPayChannelDispAmount = null;
                } else {
                    tempPayChannelDispAmount = cursor.getFloat(payChannelDispAmountIndex);
                }
                packageInfo.payChannelDispAmount = tempPayChannelDispAmount;
                final Float tempPayChannelDispGst2;
                if (cursor.isNull(payChannelDispGstIndex)) {
                    tempPayChannelDispGst2 = null;
                } else {
                    tempPayChannelDispGst2 = cursor.getFloat(payChannelDispGstIndex);
                }
                packageInfo.payChannelDispGst = tempPayChannelDispGst2;
                final Float tempPayChannelDispTotal2;
                if (cursor.isNull(payChannelDispTotalIndex)) {
                    tempPayChannelDispTotal2 = null;
                } else {
                    tempPayChannelDispTotal2 = cursor.getFloat(payChannelDispTotalIndex);
                }
                packageInfo.payChannelDispTotal = tempPayChannelDispTotal2;
                // Group data columns are copied as raw strings; unlike the channel list they are
                // not parsed here.
                packageInfo.grpData = cursor.getString(grpDataIndex);
                packageInfo.addonGrpData = cursor.getString(addOnGrpDataIndex);
                // Unlike the other flags this has no isNull check; with SQLite cursors a NULL
                // reads as 0, giving false.
                packageInfo.selected = cursor.getInt(selectedIndex) != 0;
                results.add(packageInfo);
            }
            return results;
        } finally {
            // In finally so the cursor is freed both on return and when a read or parse throws.
            cursor.close();
        }
    }

    /**
     * Runs at garbage collection, not after call, so the query stays usable for repeated calls
     * until then and is then handed back to Room.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
