/*
 * Cursor factory whose mode decides how its stored object builds cursors: mode 0 treats it as a
 * SupportSQLiteQuery and delegates to FrameworkSQLiteDatabase.a, any other mode treats it as e_2
 * and delegates to FrameworkSQLiteDatabase.b, both receiving newCursor's arguments unchanged.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import of.e_2;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    // a selects how b is used to build the cursor
    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            // An object that does not match the mode throws ClassCastException here, when a cursor
            // is created, not at construction.
            default:
                return FrameworkSQLiteDatabase.b((e_2) obj, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
