/*
 * Wraps an ArgumentCollectingVisitor and passes every argument callback straight to it. When the
 * wrapped annotation ends, it turns the element Q0 yields from values into an AnnotationConstant
 * and appends it to target's elements, so a nested annotation becomes one array element.
 */
package app.metadata;

import constants.AnnotationConstant;
import constants.ConstantLiteral;
import descriptors.AnnotationInfo;
import java.util.ArrayList;
import names.ClassReference;
import names.Identifier;

public final class CollectingAnnotationVisitor implements AnnotationVisitor {
        public final AnnotationVisitor delegate;
        public final ArrayElementCollector target;
        public final ArrayList values;
    /**
     * The same object as delegate, stored again under the AnnotationVisitor type used by the
     * forwarding methods.
     */
    public final AnnotationVisitor visitor;

        public CollectingAnnotationVisitor(ArgumentCollectingVisitor delegate, ArrayElementCollector target, ArrayList values) {
            this.delegate = delegate;
            this.target = target;
            this.values = values;
            this.visitor = delegate;
        }
        
        @Override
        public final void end() {
            // The delegate ends first, so its own end work finishes before values is read.
            this.delegate.end();
            Object element = kotlin.collections.e_2.Q0(this.values);
            // The cast throws ClassCastException if that element is not an AnnotationInfo.
            AnnotationConstant value = new AnnotationConstant((AnnotationInfo) element);
            this.target.elements.add(value);
        }
        
        @Override
        public final void visitValue(Object value, Identifier name) {
            this.visitor.visitValue(value, name);
        }
        
        @Override
        public final MemberAnnotationVisitor visitArray(Identifier name) {
            return this.visitor.visitArray(name);
        }
        
        @Override
        public final void visitEnum(Identifier name, ClassReference enumClassId, Identifier enumEntryName) {
            this.visitor.visitEnum(name, enumClassId, enumEntryName);
        }
        
        @Override
        public final void visitConstant(Identifier name, ConstantLiteral value) {
            this.visitor.visitConstant(name, value);
        }
        
        @Override
        public final AnnotationVisitor visitAnnotation(ClassReference classId, Identifier name) {
            return this.visitor.visitAnnotation(classId, name);
        }
    }
