/*
 * Joins Element2 and SettingsSource into one type and adds no members.
 */
package app.settings;

import model.Element2;

public interface SettingsBase extends Element2, SettingsSource {
}
