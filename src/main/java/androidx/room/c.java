/*
 * Packages a call to one of six static QueryInterceptorDatabase methods as a Runnable, so the call
 * on the stored database can be queued and run later; the int given at construction fixes which
 * method it is.
 */
package androidx.room;

public final class c implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;

    public c(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.b = i;
        this.c = queryInterceptorDatabase;
    }

    // b selects which database callback to run
    @Override
    public final void run() {
        int i = this.b;
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.x(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.o(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.j(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.c(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.l(queryInterceptorDatabase);
                return;
            // Every index outside 0 to 4, negatives included, runs QueryInterceptorDatabase.b.
            default:
                QueryInterceptorDatabase.b(queryInterceptorDatabase);
                return;
        }
    }
}
