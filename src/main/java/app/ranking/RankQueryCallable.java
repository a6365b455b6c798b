/*
 * Runs a prepared Room query on the calling thread and turns the cursor into a result chosen by
 * queryKind: either one nullable Long from the first cell, or a list of RankEntity rows, each
 * carrying a nested UserEntity. The DAO supplies the database; the query object is held here and
 * released either right after the single-value read or, for kind 1, when this object is finalized.
 */
package app.ranking;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.UserTypeConverter;
import app.userdata.UserEntity;

import co.braterix.user.UserType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RankQueryCallable implements Callable {
    // 0: single nullable long, otherwise: list of ranks
    public final int queryKind;
    public final RankDao dao;
    public final RoomSQLiteQuery query;

    public RankQueryCallable(RankDao rankDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryKind = i;
        this.dao = rankDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.queryKind;
        Long l = null;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        RankDao rankDao = this.dao;
        switch (i) {
            case 0:
                Cursor query = DBUtil.query(rankDao.database, roomSQLiteQuery, false, null);
                try {
                    // No rows or a NULL first cell both give null; a stored 42 gives Long 42.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        l = Long.valueOf(query.getLong(0));
                    }
                    return l;
                } finally {
                    // Closing the cursor and releasing the query run on every exit, including
                    // exceptions thrown while reading.
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor query2 = DBUtil.query(rankDao.database, roomSQLiteQuery, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws here rather than on each row.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "position");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "category_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "points");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "user_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "user_invitation_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "user_avatar_url");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "user_thumbnail_url");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "user_facebook_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "user_friend_count");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "user_name");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "user_show_ads");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "user_type");
                    // Presized to the row count; an empty result returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j = query2.getLong(columnIndexOrThrow);
                        long j2 = query2.getLong(columnIndexOrThrow2);
                        // Text columns are null-checked before reading so NULL stays null; numeric
                        // columns are read directly without that check.
                        String string = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        long j3 = query2.getLong(columnIndexOrThrow4);
                        String string2 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        String string3 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        String string4 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        String string5 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                        String string6 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        int i3 = query2.getInt(columnIndexOrThrow10);
                        String string7 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        // Stored 0 means false and any other integer true, so 1 or 5 both give
                        // true.
                        boolean z = query2.getInt(columnIndexOrThrow12) != 0;
                        String string8 = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                        // The user_type text goes through the static converter method to become a
                        // UserType.
                        UserType userType = UserTypeConverter.toUserType(string8);
                        // Rank fields fill RankEntity directly; the nine user_ columns build its
                        // UserEntity in the order read above.
                        arrayList.add(new RankEntity(j, j2, string, j3, new UserEntity(string2, string3, string4, string5, string6, i3, string7, z, userType)));
                    }
                    return arrayList;
                } finally {
                    // This path closes the cursor and leaves releasing the query to finalize for
                    // kind 1.
                    query2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.queryKind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
