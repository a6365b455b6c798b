/*
 * Describes a callable reflective member: its return type, parameter list and underlying Member,
 * with call invoking it on an argument array.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Executable {
    Type getReturnType();

    List getParameters();

    Member getMember();

    Object call(
            Object[] args)
            throws InvocationTargetException, IllegalAccessException, InstantiationException;
}
