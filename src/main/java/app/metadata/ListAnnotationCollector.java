/*
 * Provider that hands one caller-supplied list to collector.r for every visitor it creates.
 */
package app.metadata;

import app.bindings.AnnotationHolder;
import java.util.ArrayList;
import names.ClassReference;

public final class ListAnnotationCollector implements AnnotationCollectorProvider {
    public final kotlin.reflect.jvm.internal.impl.load.kotlin.b collector;
    public final ArrayList list;

    public ListAnnotationCollector(kotlin.reflect.jvm.internal.impl.load.kotlin.b collector, ArrayList list) {
        this.collector = collector;
        this.list = list;
    }

    /**
     * flush has no effect; unlike AnnotationCollector, it writes the list into no registry.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final AnnotationVisitor visitMember(ClassReference classId, AnnotationHolder holder) {
        return this.collector.r(classId, holder, this.list);
    }
}
