/*
 * Callback contract for the elements of an annotation array argument. Unlike AnnotationVisitor,
 * its calls carry no argument name, and end closes the array.
 */
package app.metadata;

import constants.ConstantLiteral;
import names.ClassReference;
import names.Identifier;

public interface MemberAnnotationVisitor {
    public abstract void end();

    public abstract void visitValue(ClassReference enumClassId, Identifier enumEntryName);

    public abstract AnnotationVisitor visitAnnotation(ClassReference classId);

    public abstract void visitConstant(ConstantLiteral value);

    public abstract void visitArrayItem(Object value);
}
