/*
 * Creates one shared holder instance and one default AppComponent at class load.
 */
package typecheck;

public final class RefinerHolder {
    public static final RefinerHolder instance = new RefinerHolder();
    public static final AppComponent defaultRefiner = new AppComponent();
}
