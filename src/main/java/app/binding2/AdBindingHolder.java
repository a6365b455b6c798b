/*
 * Holds one mutable Binding reference in a public field, initially null.
 */
package app.binding2;

import bindings.Binding;

public final class AdBindingHolder {
    public Binding binding;
}
