/*
 * Creates one shared EmptySlot labelled KotlinTypeRefiner when the class first loads.
 */
package typecheck;

import slots.EmptySlot;

public abstract class RefinerConstants {
    public static final EmptySlot refinerPriority;

    static {
        refinerPriority = new EmptySlot("KotlinTypeRefiner", 5);
    }
}
