/*
 * Callback contract for reading one annotation's arguments. Each call carries the argument's
 * Identifier name, visitArray and visitAnnotation return visitors for nested content, and end
 * closes the annotation.
 */
package app.metadata;

import constants.ConstantLiteral;
import names.ClassReference;
import names.Identifier;

public interface AnnotationVisitor {
    public abstract void end();

    public abstract void visitValue(Object value, Identifier name);

    public abstract MemberAnnotationVisitor visitArray(Identifier name);

    public abstract void visitEnum(Identifier name, ClassReference enumClassId, Identifier enumEntryName);

    public abstract void visitConstant(Identifier name, ConstantLiteral value);

    public abstract AnnotationVisitor visitAnnotation(ClassReference classId, Identifier name);
}
