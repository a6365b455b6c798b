/*
 * Packages a call to one of five static QueryInterceptorStatement methods on a stored statement as
 * a Runnable; the index given at construction fixes which one runs.
 */
package androidx.room;

public final class g_2 implements Runnable {
    public final int b;
    public final QueryInterceptorStatement c;

    public g_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.b = i;
        this.c = queryInterceptorStatement;
    }

    // b selects which statement callback to run
    @Override
    public final void run() {
        int i = this.b;
        QueryInterceptorStatement queryInterceptorStatement = this.c;
        switch (i) {
            case 0:
                QueryInterceptorStatement.c(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.b(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.g(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.j(queryInterceptorStatement);
                return;
            // Any index outside 0 to 3, negatives included, runs QueryInterceptorStatement.a.
            default:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
        }
    }
}
