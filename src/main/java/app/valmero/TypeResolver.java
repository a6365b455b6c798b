/*
 * Declares one operation that turns a protobuf type, an anchor member description and two module
 * indicators into a ContractController.
 */
package app.valmero;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import types.ContractController;
import types.TypeSource;

public interface TypeResolver {
    ContractController resolveType(
        ProtoBuf.Type protoBuf,
        String anchorMemberDescription,
        TypeSource expectedModuleIndicator,
        TypeSource resolvedModuleIndicator
    );
}
