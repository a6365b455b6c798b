/*
 * Tells DataStore how to turn SettingsPrefs protobuf messages into bytes and back, and what to
 * return before any file exists.
 */
package settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import co.braterix.user.persistence.user.settings.SettingsPrefs
import java.io.InputStream
import java.io.OutputStream

internal object SettingsPrefsSerializer: Serializer<SettingsPrefs> {
    /**
     * Returned when no file exists yet: the proto's default instance, with every field at its
     * default.
     */
    override val defaultValue: SettingsPrefs = SettingsPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SettingsPrefs {
        try {
            return SettingsPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message straight to DataStore's stream with no extra framing.
     */
    override suspend fun writeTo(
        t: SettingsPrefs,
        output: OutputStream
    ) = t.writeTo(output)
}
