/*
 * Declares getters for a settings source's data source, values, theme and locale, on top of the
 * ModelElement and ModelOwner contracts.
 */
package app.settings;

import meta.LocaleInfo;
import meta.SourceInfo;

import model.ModelElement;
import model.ModelOwner;

import theme.ThemeInfo;

public interface SettingsSource extends ModelElement, ModelOwner {
    SourceInfo getDataSource();
    SettingsValue getValues();
    ThemeInfo getTheme();
    LocaleInfo getLocale();
}
