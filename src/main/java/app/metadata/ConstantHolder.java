package app.metadata;

import app.bindings.ReflectedClass;
import lookup.LookupResult;

/**
 * Lookup result carrying the class that holds a constant.
 */
public final class ConstantHolder extends LookupResult {
    public final BinaryClass holder;
    
    public ConstantHolder(ReflectedClass holder) {
        // Compiles only because ReflectedClass is a BinaryClass.
        this.holder = holder;
    }
    
}
