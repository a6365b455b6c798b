/*
 * Converts DebugPrefs protocol buffers to bytes and back for DataStore, using the generated
 * parseFrom and writeTo. It starts from the empty default instance.
 */
package debug

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import co.braterix.debug.persistence.DebugPrefs
import java.io.InputStream
import java.io.OutputStream

object DebugPrefsSerializer : Serializer<DebugPrefs> {

    override val defaultValue: DebugPrefs = DebugPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DebugPrefs {
        try {
            return DebugPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException lets DataStore treat an unreadable
            // file as corrupt, not as an ordinary IO failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: DebugPrefs,
        output: OutputStream
    ) = t.writeTo(output)
}
