/*
 * Checks during class initialization that the string from DescriptorSource.descriptor() starts
 * like a JVM type or method descriptor, and fails initialization with IllegalArgumentException
 * otherwise.
 */
package app.reflect;

import app.descriptor.DescriptorSource;

public final class PrimitiveTypeCheck {
    static {
        DescriptorSource.descriptor();
        Class<?> objectClass = Object.class;
        // Object.class is not a primitive class, so the test goes to the else branch and the
        // descriptor check.
        if (objectClass.isPrimitive()) {
            if (objectClass != Integer.TYPE
                    && objectClass != Void.TYPE
                    && objectClass != Boolean.TYPE
                    && objectClass != Byte.TYPE
                    && objectClass != Character.TYPE
                    && objectClass != Short.TYPE
                    && objectClass != Double.TYPE
                    && objectClass != Float.TYPE
                    && objectClass != Long.TYPE) {
                throw new AssertionError();
            }
        } else {
            // The first character must start a valid type or method descriptor
            String s = DescriptorSource.descriptor();
            char c = s.charAt(0);
            // For example "(I)V" passes on '(' and "Ljava/lang/String;" passes on 'L', while a
            // string starting with 'X' fails.
            switch (c) {
                case '(':
                case 'F':
                case 'L':
                case 'S':
                case 'V':
                case 'I':
                case 'J':
                case 'Z':
                case 'B':
                case 'C':
                case 'D':
                case '[':
                    break;
                default:
                    throw new IllegalArgumentException("Invalid descriptor: " + s);
            }
        }
    }
}
