/*
 * An AnnotationMarker that adds one member, getText, which returns a String.
 */
package app.settings;

import model.AnnotationMarker;

public interface SettingsValue extends AnnotationMarker {
    String getText();
}
