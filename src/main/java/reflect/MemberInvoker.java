/*
 * Base for Executable implementations that keep a member, its return type, an optional owner class
 * and a parameter list built at construction; subclasses supply call, while checkArgs and
 * checkReceiver validate input before invoking.
 */
package reflect;

import app.tasks.IoUtils;

import arrays.ArrayBuilder;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MemberInvoker implements Executable {
    public final Type returnType;
    public final Member member;
    public final List parameters;
    public final Class ownerType;

    public MemberInvoker(Member member, Type returnType, Class ownerType, Type[] parameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.ownerType = ownerType;

        List result = null;
        // With an owner type, the owner goes first and every declared parameter type follows, so a
        // member with two parameters yields a three-entry array here.
        if (ownerType != null) {
            ArrayBuilder builder = new ArrayBuilder(2);
            builder.add(ownerType);
            builder.addSpread(parameterTypes);
            Type[] types = new Type[builder.size()];
            Object[] parametersWithReceiver = builder.toArray(types);
            result = com.ibm.icu.impl.m_2.E(parametersWithReceiver);
        }

        this.parameters = result == null ? kotlin.collections.d.m0(parameterTypes) : result;
    }

    public void checkArgs(Object[] args) {
        IoUtils.checkArguments(this, args);
    }

    public final void checkReceiver(Object instance) {
        // Rejects null and any instance that the member's declaring class does not accept.
        if (instance == null || !member.getDeclaringClass().isInstance(instance)) {
            throw new IllegalArgumentException(
                    "An object member requires the object instance passed as the first argument.");
        }
    }

    public final Type getReturnType() {
        return this.returnType;
    }

    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }
}
