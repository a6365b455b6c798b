package we;

/**
 * Holder of a generated component: the application and the Hilt fragments. a() returns the
 * component, created on the first call.
 */
public interface b {
    Object a();
}
