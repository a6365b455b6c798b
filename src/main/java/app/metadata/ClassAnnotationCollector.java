/*
 * Extends AnnotationCollector with per-parameter collection: each parameter index gets its own
 * list in the shared registry, keyed by the owner's signature combined with that index.
 */
package app.metadata;

import app.bindings.AnnotationHolder;
import java.util.ArrayList;
import java.util.List;
import names.ClassReference;
import signatures.CharTable;

public final class ClassAnnotationCollector extends AnnotationCollector {
    public final AnnotationRegistry collectors2;

    public ClassAnnotationCollector(AnnotationRegistry collectors2, MemberSignature owner) {
        super(collectors2, owner);
        this.collectors2 = collectors2;
    }

    // Annotations of the parameter at the given index are kept under their own signature.
    public final ArgumentCollectingVisitor createVisitor(int index, ClassReference classId, AnnotationHolder holder) {
        MemberSignature key = CharTable.withParameterIndex(owner, index);
        AnnotationRegistry registry = collectors2;
        List list = (List) registry.annotations.get(key);
        // The list is registered before any visiting, so unlike flush an empty list still gets an
        // entry, and repeated calls for one index reuse it.
        if (list == null) {
            list = new ArrayList();
            registry.annotations.put(key, list);
        }
        return registry.loader.r(classId, holder, list);
    }
}
