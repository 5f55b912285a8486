/*
 * Runs a Room query against the DAO's database and returns the first column of the first row as an
 * Integer, or null when the result is empty or that value is SQL NULL. The cursor is closed in
 * finally, while the query is released only in finalize.
 */
package app.data.plan;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class FirstIntCallable implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final PackageDao_Impl dao;

    public FirstIntCallable(PackageDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            final Integer result;
            if (cursor.moveToFirst()) {
                // Checked before getInt, which would turn NULL into 0.
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    result = cursor.getInt(0);
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs at garbage collection rather than after call, so the query stays usable for repeated
     * calls until then.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
