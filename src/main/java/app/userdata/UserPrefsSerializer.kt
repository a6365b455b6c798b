/*
 * Converts UserPrefs to and from protobuf bytes for DataStore, which uses defaultValue when
 * nothing has been stored yet.
 */
package app.userdata

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException

import co.braterix.user.persistence.user.UserPrefs

import java.io.InputStream
import java.io.OutputStream

/**
 * User preferences serializer for Data store.
 */
object UserPrefsSerializer : Serializer<UserPrefs> {
    override val defaultValue: UserPrefs = UserPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPrefs {
        try {
            return UserPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException tells DataStore the stored bytes are
            // unreadable, rather than reporting a general I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: UserPrefs,
        output: OutputStream
    ) = t.writeTo(output)
}
