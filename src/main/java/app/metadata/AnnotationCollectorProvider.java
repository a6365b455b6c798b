/*
 * Contract for handing out annotation visitors per class reference and then flushing the collected
 * results.
 */
package app.metadata;

import app.bindings.AnnotationHolder;
import names.ClassReference;

public interface AnnotationCollectorProvider {
    public abstract void flush();

    public abstract AnnotationVisitor visitMember(ClassReference classId, AnnotationHolder holder);
}
