/*
 * Stores one value and returns it from getValue. setValue throws while the owning
 * RendererContext's options are locked.
 */
package app.render.option

import renderer.RendererContext
import reflection.SettingsPrefsProperty

abstract class ObservableProperty(@JvmField var value: Any?) : PropertyDelegate {

    fun setValue(value: Any?, property: SettingsPrefsProperty) {
        // Locked renderer options must not change
        if ((this as RendererContext).options.locked) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }
        this.value = value
    }

    final override fun getValue(thisRef: Any?, property: SettingsPrefsProperty): Any? = value

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
