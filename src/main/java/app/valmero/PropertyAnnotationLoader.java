/*
 * Extends the member annotation loader with two lookups that return a property's constant value
 * and its delegated-property constant; each takes a context, the property proto and a
 * ContractController.
 */
package app.valmero;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import types.ContractController;

public interface PropertyAnnotationLoader extends MemberAnnotationLoader {
    Object loadPropertyConstant(
        DeserializationContext deserializationContext,
        ProtoBuf.Property property,
        ContractController contractController
    );
    Object loadDelegatedPropertyConstant(
        DeserializationContext deserializationContext,
        ProtoBuf.Property property,
        ContractController contractController
    );
}
