/*
 * Base class for deserialization contexts that carry a name resolver, a type table and a container
 * source; each subclass supplies its own qualified name through fqName().
 */
package app.valmero;

import elements.AnnotationMarker;
import names.QualifiedName;
import protometa.NameResolver;
import protometa.TypeTable;

public abstract class DeserializationContext {
    public final NameResolver nameResolver;
    public final TypeTable typeTable;
    public final AnnotationMarker containerSource;
    public abstract QualifiedName fqName();
    public DeserializationContext(NameResolver nameResolver, TypeTable typeTable, AnnotationMarker containerSource) {
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.containerSource = containerSource;
    }
    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + fqName();
    }
}
