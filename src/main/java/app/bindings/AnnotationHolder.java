/*
 * Keeps one annotation instance behind the AnnotationMarker type; mark() does nothing, so the
 * object only carries the annotation.
 */
package app.bindings;

import app.markers.AnnotationMarker;

import java.lang.annotation.Annotation;

/**
 * Wraps an annotation instance.
 */
public final class AnnotationHolder implements AnnotationMarker {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void mark() {
    }
}
