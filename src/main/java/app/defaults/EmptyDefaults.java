/*
 * Builds one shared SerializerRegistry at class load from five results of the same f_2.R call.
 */
package app.defaults;

import kotlin.collections.f_2;

public abstract class EmptyDefaults {
    public static final SerializerRegistry EMPTY;
    
    static {
        SerializerRegistry registry = new SerializerRegistry(f_2.R(),f_2.R(),f_2.R(),f_2.R(),f_2.R());
        EMPTY = registry;
    }
}
