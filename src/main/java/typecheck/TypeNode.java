/*
 * Immutable linked node that pairs a ContractController with a reference to the following node.
 */
package typecheck;

import types.ContractController;

public final class TypeNode {
    public final ContractController type;
    public final TypeNode next;

    public TypeNode(ContractController type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
