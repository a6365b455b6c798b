/*
 * Gathers values for one owner signature in a list shared with every visitor it hands out. On
 * flush it files that list under the owner in the registry's annotations map.
 */
package app.metadata;

import app.bindings.AnnotationHolder;
import java.util.ArrayList;
import names.ClassReference;

public abstract class AnnotationCollector implements AnnotationCollectorProvider {
        public final AnnotationRegistry collectors;
        public final MemberSignature owner;
        public final ArrayList values;

        public AnnotationCollector(AnnotationRegistry collectors, MemberSignature owner) {
            this.collectors = collectors;
            this.owner = owner;
            this.values = new ArrayList();
        }

        @Override
        public final void flush() {
            ArrayList collected = this.values;
            // Nothing is stored for an empty list, leaving any earlier entry for the owner
            // untouched.
            if (!collected.isEmpty()) {
                this.collectors.annotations.put(this.owner, collected);
            }
        }

        @Override
        public final AnnotationVisitor visitMember(ClassReference classId, AnnotationHolder holder) {
            return this.collectors.loader.r(classId, holder, this.values);
        }
    }
