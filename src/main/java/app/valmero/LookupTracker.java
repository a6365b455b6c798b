/*
 * Declares hooks that record element lookups and member completions; DO_NOTHING is a shared
 * NoLookupTracker instance.
 */
package app.valmero;

import java.util.ArrayList;

import elements.Element;
import members.MemberElement;

public interface LookupTracker {
    void recordLookup(Element element);
    void recordCompletion(
        MemberElement member, ArrayList list
    );
    NoLookupTracker DO_NOTHING = new NoLookupTracker();
}
