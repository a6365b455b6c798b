/*
 * Base class for strategies that turn an AdController into a ContractController.
 */
package typecheck;

import types.ContractController;
import typemodel.AdController;

public abstract class TypeRefiner {
    public abstract ContractController refine(AdController kotlinType);
}
