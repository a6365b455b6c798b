/*
 * Wraps an ArgumentCollectingVisitor for a nested annotation and forwards every argument callback
 * to it. On end it wraps the element Q0 yields from annotationList as an AnnotationConstant and
 * hands it to finisher under typeName, so the nested annotation becomes a named argument of the
 * enclosing one.
 */
package app.metadata;

import constants.AnnotationConstant;
import constants.ConstantLiteral;
import descriptors.AnnotationInfo;
import java.util.ArrayList;
import names.ClassReference;
import names.Identifier;

public final class ForwardingAnnotationVisitor implements AnnotationVisitor {
    public final AnnotationVisitor delegate;
    public final ArgumentCollectingVisitor finisher;
    public final Identifier typeName;
    public final ArrayList annotationList;
    /**
     * Holds the same object as delegate; the forwarding methods call through this field, while end
     * goes through delegate.
     */
    public final AnnotationVisitor visitor;
    
    public ForwardingAnnotationVisitor(ArgumentCollectingVisitor delegate, ArgumentCollectingVisitor finisher, Identifier typeName, ArrayList annotationList) {
        this.delegate = delegate;
        this.finisher = finisher;
        this.typeName = typeName;
        this.annotationList = annotationList;
        this.visitor = delegate;
    }
    
    @Override
    public final void end() {
        // Ending the delegate first lets it complete before annotationList is read.
        this.delegate.end();
        Object element = kotlin.collections.e_2.Q0(this.annotationList);
        AnnotationConstant value = new AnnotationConstant((AnnotationInfo) element);
        // Example: with typeName x, finisher receives putArgument(x, constant) once per end call.
        this.finisher.putArgument(this.typeName, value);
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
