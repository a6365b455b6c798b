/*
 * Sets up method handles and reflective access in its static initializer, then publishes sentinel,
 * a fresh Object equal to nothing else, so it can only be matched by reference. Class
 * initialization fails if method a is missing or, below major version 9, if Lookup has no
 * constructor taking a Class.
 */
package app.reflect;

import app.platform.JavaVersion;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodHandleHolder {
    public static final Object sentinel;

    static {
        MethodType methodType = MethodType.methodType(Void.TYPE);
        MethodHandle methodHandle = MethodHandles.constant(Void.class, null);
        // asType turns the handle that returns a null Void into one of type ()void, so invoking it
        // takes nothing and returns nothing.
        methodHandle = methodHandle.asType(methodType);

        Method method;
        try {
            method = MethodHandleHolder.class.getDeclaredMethod("a");
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        MethodHandles.Lookup lookup = MethodHandles.lookup();
        // Before version 9 the private Lookup(Class) constructor is made accessible
        if (!(JavaVersion.major() >= 9)) {
            try {
                Class<MethodHandles.Lookup> lookupClass = MethodHandles.Lookup.class;
                Class<Class> classClass = Class.class;
                Constructor<MethodHandles.Lookup> lookupConstructor = lookupClass.getDeclaredConstructor(classClass);
                lookupConstructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new AssertionError(e);
            }
        }

        Object object = new Object();
        sentinel = object;

        MethodHandles.constant(Object.class, object);
    }

    /**
     * Kept empty; the initializer looks it up by the name "a" with getDeclaredMethod, so renaming
     * or removing it makes class initialization fail.
     */
    public static void a() {
    }
}
