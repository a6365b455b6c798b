/*
 * Packages a call to QueryInterceptorDatabase.w or .s, with the stored database and string, as a
 * Runnable to be run later.
 */
package androidx.room;

public final class f_2 implements Runnable {
    public final int b;
    public final QueryInterceptorDatabase c;
    public final String d;

    public f_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.b = i;
        this.c = queryInterceptorDatabase;
        this.d = str;
    }

    // b selects which SQL callback to run
    @Override
    public final void run() {
        int i = this.b;
        String str = this.d;
        QueryInterceptorDatabase queryInterceptorDatabase = this.c;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.w(queryInterceptorDatabase, str);
                return;
            // Any index other than 0 runs s with the same string.
            default:
                QueryInterceptorDatabase.s(queryInterceptorDatabase, str);
                return;
        }
    }
}
