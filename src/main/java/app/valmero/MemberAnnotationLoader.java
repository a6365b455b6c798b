/*
 * Declares loaders that return annotation lists for classes, enum entries, properties, callables,
 * types, type parameters, value parameters, and backing and delegate fields. The class and
 * enum-entry loaders take a ProtoContainer and the member loaders take a DeserializationContext.
 * The type and type-parameter loaders take only the proto and a NameResolver.
 */
package app.valmero;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

import protos.CallableProto;
import protometa.NameResolver;

public interface MemberAnnotationLoader {
    ArrayList<?> loadClassAnnotations(
        ProtoContainer containerSource
    );
    List<?> loadEnumEntryAnnotations(
        ProtoContainer containerSource, ProtoBuf.EnumEntry enumEntry
    );
    List<?> loadPropertyAnnotations(
        DeserializationContext containerSource, ProtoBuf.Property callableProto
    );
    /**
     * kind selects which annotated form of the callable is read.
     */
    List<?> loadCallableAnnotations(
        DeserializationContext context, CallableProto proto, AnnotatedCallableKind kind
    );
    ArrayList<?> loadTypeAnnotations(
        ProtoBuf.Type callableProto, NameResolver nameResolver
    );
    ArrayList<?> loadTypeParameterAnnotations(
        ProtoBuf.TypeParameter proto, NameResolver nameResolver
    );

    /**
     * parameterIndex tells which value parameter of callableProto the annotations are loaded for.
     */
    List<?> loadValueParameterAnnotations(
        DeserializationContext context, CallableProto callableProto,
        AnnotatedCallableKind annotatedCallableKind,
        int parameterIndex, ProtoBuf.ValueParameter valueParameter
    );
    List<?> loadBackingFieldAnnotations(
        DeserializationContext context, ProtoBuf.Property ktProto
    );
    List<?> loadDelegateFieldAnnotations(
        DeserializationContext context, CallableProto callableProto,
        AnnotatedCallableKind annotatedCallableKind
    );
}
