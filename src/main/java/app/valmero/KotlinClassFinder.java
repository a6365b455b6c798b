/*
 * Declares a lookup that maps a class key to a KotlinClass.
 */
package app.valmero;

import names.ClassKey;

public interface KotlinClassFinder {
    KotlinClass findKotlinClass(ClassKey kotlinClassId);
}
