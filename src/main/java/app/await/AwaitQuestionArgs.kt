/*
 * Rebuilds the await-question navigation arguments from a Bundle. fromBundle reads the
 * "awaitQuestionData" entry and first checks that FullAwaitQuestionData can be carried in a Bundle
 * at all. A missing key or a null value is rejected with IllegalArgumentException, so a
 * successfully built instance always holds non-null data. Equality and hashing use only that data.
 */
package app.await

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import java.io.Serializable

class AwaitQuestionArgs(
    val awaitQuestionData: FullAwaitQuestionData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AwaitQuestionArgs {
            // The class loader is set before any value is read so that custom Parcelable types
            // stored in the bundle can be resolved while unparceling.
            bundle.classLoader = AwaitQuestionArgs::class.java.classLoader
            val __awaitQuestionData : FullAwaitQuestionData?
            if (bundle.containsKey("awaitQuestionData")) {
                if (Parcelable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FullAwaitQuestionData::class.java)) {
                    // The raw value is cast with a nullable cast: null passes through to the check
                    // below, while a value of another type under this key fails here with
                    // ClassCastException.
                    __awaitQuestionData =
                            bundle.get("awaitQuestionData") as FullAwaitQuestionData?
                } else {
                    throw UnsupportedOperationException(
                            FullAwaitQuestionData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__awaitQuestionData == null) {
                    throw IllegalArgumentException("Argument \"awaitQuestionData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"awaitQuestionData\" is missing and does not have an android:defaultValue")
            }
            return AwaitQuestionArgs(__awaitQuestionData)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwaitQuestionArgs) return false
        if (awaitQuestionData != other.awaitQuestionData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = awaitQuestionData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AwaitForQuestionFragmentArgs(awaitQuestionData=$awaitQuestionData)"
    }
}
