/*
 * Converts the stored app-rating preferences to and from protobuf bytes for a DataStore. readFrom
 * parses the file, writeTo writes the message, and defaultValue is used before the file exists.
 */
package app.rating2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import co.braterix.user.persistence.user.rating.AppRatingPrefs
import java.io.InputStream
import java.io.OutputStream

internal object AppRatingPrefsSerializer : Serializer<AppRatingPrefs> {
    /**
     * Used as the value when the rating file does not exist yet: the app is not rated.
     */
    override val defaultValue: AppRatingPrefs = AppRatingPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AppRatingPrefs {
        try {
            return AppRatingPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A malformed file is rethrown as CorruptionException, which DataStore treats as a
            // corrupt file rather than an ordinary I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: AppRatingPrefs,
        output: OutputStream
    ) = t.writeTo(output)
}
