/*
 * Builds the app's Room database under Robolectric and drives PackageDao_Impl through insertAll,
 * update and two query callables: PlanListCallable reads every row of a query, and
 * FirstIntCallable reads the first integer of a one-row query. The helper pack builds a filled
 * PlanPackage, and count wraps FirstIntCallable so that a null result reads as -1. The single test
 * checks three things: a second insert with an existing id replaces that row, a null channel list
 * survives the round trip, and update rewrites stored rows while leaving unknown ids out.
 */
package app.data.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.data.api.model.plan.ChannelDetail;
import app.data.api.model.plan.PlanPackage;

import in.scv.lite.customer.database.SCVDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PackageDao_Impl with PlanListCallable and FirstIntCallable on the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class PackageDaoTest {

    /**
     * Fills every field the test reads back. Each channel gets rate 8.5, and isChildPack is true
     * only with more than one channel. For example, pack(2005, "News Hub", 15f, two names) gives
     * channelCount 2, isChildPack true and planTotal 15 * 1.18 = 17.7.
     */
    static PlanPackage pack(int id, String name, float rate, String... channels) {
        PlanPackage p = new PlanPackage();
        p.planId = id;
        p.planName = name;
        p.planRate = rate;
        p.planTotal = rate * 1.18f;
        p.channelCount = channels.length;
        p.isChildPack = channels.length > 1;
        // Clearing first makes the list hold exactly the channels passed, whatever the constructor
        // put in it.
        p.channelList.clear();
        for (String c : channels) {
            ChannelDetail d = new ChannelDetail();
            d.channelName = c;
            d.channelRate = 8.5f;
            p.channelList.add(d);
        }
        return p;
    }

    static int count(PackageDao_Impl dao, String sql) throws Exception {
        Integer n = new FirstIntCallable(dao, RoomSQLiteQuery.acquire(sql, 0)).call();
        // MAX over an empty table yields one SQL NULL, which the callable returns as null. Mapping
        // it to -1 keeps that case apart from a real count of 0.
        return n == null ? -1 : n;
    }

    @Test
    public void insertReplaceUpdateCountAndChannelJson() throws Exception {
        SCVDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SCVDatabase.class, "scvDB")
                .allowMainThreadQueries().build();
        PackageDao_Impl dao = new PackageDao_Impl(db);
        // Built once and called twice. The ORDER BY makes row 0 the id 2001 pack and row 1 the id
        // 2005 pack.
        PlanListCallable all = new PlanListCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM packages ORDER BY fLDPLANID", 0));
        assertEquals(0, count(dao, "SELECT COUNT(*) FROM packages"));
        assertEquals(-1, count(dao, "SELECT MAX(fLDPLANID) FROM packages"));

        PlanPackage news = pack(2005, "News Hub", 15f, "Cobalt News", "Cobalt Business");
        PlanPackage kids = pack(2001, "Kids Fun Pack", 35f, "Toon Town");
        // A null channel list must be stored and come back null, not as an empty list.
        kids.channelList = null;
        dao.insertAll(Arrays.asList(news, kids));
        // Same id 2005 as news, so this insert replaces that row: the count stays 2 and the stored
        // values are the three-channel version.
        dao.insertAll(Arrays.asList(pack(2005, "News Hub Plus", 19.5f, "Cobalt News", "Cobalt Business", "Cobalt Tamil")));
        assertEquals(2, count(dao, "SELECT COUNT(*) FROM packages"));

        List<PlanPackage> rows = all.call();
        assertEquals(2001, (int) rows.get(0).planId);
        assertNull(rows.get(0).channelList);
        assertEquals(false, rows.get(0).isChildPack);
        PlanPackage replaced = rows.get(1);
        assertEquals("News Hub Plus", replaced.planName);
        assertEquals(19.5f, replaced.planRate, 0);
        assertEquals(3, (int) replaced.channelCount);
        assertEquals("Cobalt Tamil", replaced.channelList.get(2).channelName);
        assertEquals(8.5f, replaced.channelList.get(2).channelRate, 0);
        // pack never sets priceId, so it must read back null; selected must come back false.
        assertNull(replaced.priceId);
        assertEquals(true, replaced.isChildPack);
        assertEquals(false, replaced.selected);

        replaced.selected = true;
        replaced.planName = "News Hub";
        dao.update(replaced);
        // Id 9999 is not in the table, so this update changes nothing and adds no row, as the size
        // check below shows.
        dao.update(pack(9999, "Not stored", 1f));
        rows = all.call();
        assertEquals(2, rows.size());
        assertEquals(true, rows.get(1).selected);
        assertEquals("News Hub", rows.get(1).planName);
        // Only the row updated with selected true is counted here, which ties selected to the
        // Added column.
        assertEquals(1, count(dao, "SELECT COUNT(*) FROM packages WHERE Added = 1"));
        db.close();
    }
}
