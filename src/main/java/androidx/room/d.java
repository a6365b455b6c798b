/*
 * Packages a call to QueryInterceptorDatabase.v or .a as a Runnable, capturing the database, the
 * query and the program so that all three reach the chosen method when it runs.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class d implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;
    public final SupportSQLiteQuery d;
    public final QueryInterceptorProgram f;

    /**
     * The index is the last argument here but decides the branch in run.
     */
    public d(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.b = i;
        this.c = queryInterceptorDatabase;
        this.d = supportSQLiteQuery;
        this.f = queryInterceptorProgram;
    }

    // b selects which query callback to run
    @Override
    public final void run() {
        int i = this.b;
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        QueryInterceptorProgram queryInterceptorProgram = this.f;
        SupportSQLiteQuery supportSQLiteQuery = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.v(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
            // Any index other than 0, negatives included, runs a with the same three arguments.
            default:
                QueryInterceptorDatabase.a(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
