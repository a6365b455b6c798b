/*
 * Holds five serializer maps keyed by untyped values; resolveSerializer reads the entry for a
 * class from serializers, which may be null, and passes it to Values.consume.
 */
package app.defaults

import reflect.KClassRef
import support.Values

class SerializerRegistry(
    val serializers: Map<*, *>,
    val polymorphicSerializers: Map<*, *>,
    val contextualSerializers: Map<*, *>,
    val genericSerializers: Map<*, *>,
    val nullableSerializers: Map<*, *>,
) {
    fun resolveSerializer(
        kClass: KClassRef,
        typeArgumentsSerializers: List<*>
    ) {
        Values.consume(serializers[kClass])
    }
}
