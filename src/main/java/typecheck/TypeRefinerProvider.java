/*
 * Sets its constant once from RefinerHolder's default, reading the registry's holder first so that
 * it loads.
 */
package typecheck;

public interface TypeRefinerProvider {
    AppComponent refinerInstance = createRefinerInstance();

    public static AppComponent createRefinerInstance() {
        RefinerRegistry.holder.getClass();
        return RefinerHolder.defaultRefiner;
    }
}
