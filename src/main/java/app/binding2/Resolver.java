/*
 * Declares one operation that maps a ContractSource to an ElementResult.
 */
package app.binding2;

import contracts.ContractSource;
import elements.ElementResult;

public interface Resolver {
    ElementResult resolve(ContractSource contract);
}
