/*
 * Collects named properties in insertion order and renders them as a JSON object string or a query
 * string, depending on format. A map keyed by name holds them, so re-adding a key replaces its
 * value but keeps its first position. The throwOnError flag decides whether bad input is dropped
 * or rethrown. quoteValues is passed to each simple property made here, so both flags should be
 * set before adding.
 */
package request.properties

import com.ixridor.sdk.network.builders.`RequestPropertyBuilder2$Type` as Type
import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty2

class RequestPropertiesBuilder @JvmOverloads constructor(
    format: Type?,
    properties: LinkedHashMap<String?, MraidBaseProperty?>? = null
) {
    var properties: LinkedHashMap<String?, MraidBaseProperty?>

    var format: Type?
    var throwOnError: Boolean = false
    var quoteValues: Boolean = false

    init {
        // A map passed in is used as is, so later additions also appear in the caller's map.
        this.properties = properties ?: LinkedHashMap<String?, MraidBaseProperty?>()
        this.format = format
    }

    fun putIntProperty(value: Int, propName: String?) {
        try {
            // A null or empty name is rejected; without throwOnError the property is silently
            // dropped.
            if (propName.isNullOrEmpty()) {
                throw IllegalArgumentException("Key is null.")
            }
            // The int is stored as its decimal string.
            properties[propName] = SimpleMraidProperty2(propName, value.toString(), true, quoteValues)
        } catch (e: IllegalArgumentException) {
            if (throwOnError) {
                throw IllegalArgumentException("Error trying to add a property. " + e.message)
            }
        }
    }

    fun addProperty(property: MraidBaseProperty?) {
        // Null is rejected only when throwOnError is set; otherwise it is ignored.
        if (property == null && throwOnError) {
            throw IllegalArgumentException("Trying to add null property")
        }

        if (property == null) {
            return
        }

        // Keyed by name, so a later property with the same key replaces the earlier one.
        properties[property.name] = property
    }

    fun putStringProperty(propName: String?, value: String?) {
        try {
            // Unlike putIntProperty, the name is not checked first; only an
            // IllegalArgumentException from creating the property is caught.
            properties[propName] = SimpleMraidProperty2.h(propName, value, quoteValues)
        } catch (e: IllegalArgumentException) {
            if (throwOnError) {
                throw IllegalArgumentException("Error trying to add a property. " + e.message)
            }
        }
    }

    fun build(): String? {
        // Snapshot of the values in map order, so output follows the order in which keys were
        // first added.
        val propertiesList: ArrayList<MraidBaseProperty?> = ArrayList<MraidBaseProperty?>(properties.values)

        if (format === Type.JSON) {
            val jsonBuilder = StringBuilder()
            jsonBuilder.append("{")

            run {
                var i = 0
                val propertiesListSize = propertiesList.size
                // Skips null entries and entries whose toJson() is null. For example, two entries give
                // "{a, b}", and an empty map gives "{}".
                while (i < propertiesListSize) {
                    val propertyJSON = propertiesList.get(i)?.toJson()
                    if (propertyJSON != null) {
                        // A length above 1 means an entry already follows the opening brace, so
                        // separators go only between rendered entries.
                        if (jsonBuilder.length > 1) {
                            jsonBuilder.append(", ")
                        }

                        jsonBuilder.append(propertyJSON)
                    }

                    ++i
                }
            }

            jsonBuilder.append("}")
            return jsonBuilder.toString()
        } else if (format === Type.GET) {
            val getBuilder = StringBuilder()
            getBuilder.append("?")

            var i = 0
            val n = propertiesList.size
            // Unlike the JSON branch, every entry is rendered and a null entry throws
            // NullPointerException; for example, two entries give "?a&b" and an empty map gives
            // just "?".
            while (i < n) {
                if (i != 0) {
                    getBuilder.append("&")
                }

                val property = propertiesList.get(i)!!.toQueryParam()
                getBuilder.append(property)
                ++i
            }

            return getBuilder.toString()
        } else {
            // Any other format, including null, yields null.
            return null
        }
    }
}
