/*
 * Contract that combines two ControllerBase values into one RegistrationBindingBase result.
 */
package typecheck;

import types.RegistrationBindingBase;
import typemodel.ControllerBase;
import typemodel.MainEvent;

public interface TypeIntersector extends MainEvent {
    RegistrationBindingBase intersect(ControllerBase a, ControllerBase b);
}
