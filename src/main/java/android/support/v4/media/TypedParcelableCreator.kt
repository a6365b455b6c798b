/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Parcelable.Creator, whose
 * integer typeId is fixed at construction and picks the branch used by both createFromParcel and
 * newArray. A Parcel holds no field names, so each branch must read its values in the same order
 * the matching type wrote them. Lists and maps are stored as an int count followed by that many
 * entries. Enums are stored as their constant name, and booleans as an int where any nonzero value
 * means true. Any typeId outside 0 to 28 falls through to the last branch in both methods.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import co.braterix.categories.CategoryStatus
import co.braterix.categories.domain.model.Category
import co.braterix.game.domain.model.answer.AnswerOption
import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.domain.model.question.FullQuestionData
import co.braterix.game.domain.model.question.Question
import co.braterix.game.domain.model.state.GameState
import co.braterix.game.network.dto.answer.AnswerOptionDto
import co.braterix.game.vocabulary.GameType
import co.braterix.presentation.main.auth.login.options.LoginOption
import co.braterix.presentation.main.game.finish.report.Questions
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogOption
import co.braterix.presentation.main.home.profile.report.ReportUserDialogNavigation
import co.braterix.push.domain.model.QHNotification
import co.braterix.push.notification.NotificationType
import co.braterix.summary.domain.model.QuestionSummary
import co.braterix.user.UserType
import co.braterix.user.domain.model.User
import co.braterix.user.network.dto.AvatarResponse

import coil.memory.MemoryCache

import com.ixridor.sdk.entities.Point
import com.ixridor.sdk.network.entities.Dimen
import com.ixridor.sdk.network.entities.PointF
import com.ixridor.sdk.network.mraid.properties.MraidDeviceIdProperty
import com.ixridor.sdk.pub.views.AdInline
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims

/** Shared Parcelable creator; [typeId] selects which type is read or allocated. */
@Suppress("unused", "UNCHECKED_CAST")
class TypedParcelableCreator(val typeId: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must read exactly as many values as its type wrote. One read too few or too many
     * shifts every later read from this parcel, so any change to a type's write order needs the
     * same change here.
     */
    override fun createFromParcel(source: Parcel): Any = when (typeId) {
        0 -> MediaBrowserCompat.MediaItem(source)
        1 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(source))
        2 -> MediaMetadataCompat(source)
        3 -> RatingCompat(source.readInt(), source.readFloat())
        4 -> ResultReceiver(source)
        // The sixth value is a nullable enum. A leading int 0 means null and no string follows.
        // Any other int is followed by the CategoryStatus name, and valueOf throws if that name is
        // unknown.
        5 -> Category(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.run { if (readInt() == 0) null else CategoryStatus.valueOf(readString()!!) },
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString()
        )
        6 -> AnswerOption(source.readString(), source.readString())
        7 -> FullAnswerStatus(source.readInt(), source.readString(), source.readString())
        // The flag is read as an int, so 0 gives false and any other value, such as 1 or -1, gives
        // true.
        8 -> FullOpponentAnswerStatus(
            source.readInt(),
            source.run { if (readInt() == 0) false else true }
        )
        // The outcome map is a count followed by that many pairs of an int key and an
        // AnswerOutcome name. LinkedHashMap keeps the pairs in the order they were read, and a
        // repeated key keeps only its last outcome. With a count of 0 the map is empty and nothing
        // more is read for it.
        9 -> FullAwaitQuestionData(
            source.readInt(),
            source.readInt(),
            source.readParcelable<Category>(FullAwaitQuestionData::class.java.classLoader) as Category,
            source.readInt().let { count ->
                LinkedHashMap<Int, AnswerOutcome>(count).apply {
                    for (i in 0 until count) put(source.readInt(), AnswerOutcome.valueOf(source.readString()!!))
                }
            }
        )
        10 -> {
            // After the Question, the serialized QuestionState, an int and a GameType name, two
            // User-and-map groups follow. Each map uses the same count-then-pairs layout as branch
            // 9 and is read right after its User.
            FullQuestionData(
                Question.CREATOR.createFromParcel(source),
                source.readSerializable() as GameState.QuestionState,
                source.readInt(),
                GameType.valueOf(source.readString()!!),
                source.readParcelable<User>(FullQuestionData::class.java.classLoader) as User,
                source.readInt().let { count ->
                    LinkedHashMap<Int, AnswerOutcome>(count).apply {
                        for (i in 0 until count) put(source.readInt(), AnswerOutcome.valueOf(source.readString()!!))
                    }
                },
                source.readParcelable<User>(FullQuestionData::class.java.classLoader) as User,
                source.readInt().let { count ->
                    LinkedHashMap<Int, AnswerOutcome>(count).apply {
                        for (i in 0 until count) put(source.readInt(), AnswerOutcome.valueOf(source.readString()!!))
                    }
                }
            )
        }
        // The options are a count followed by that many AnswerOption records, read inline through
        // the AnswerOption creator rather than through readParcelable. Because of this, no class
        // name comes before each entry.
        11 -> Question(
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { count ->
                ArrayList<AnswerOption>(count).apply {
                    for (i in 0 until count) add(AnswerOption.CREATOR.createFromParcel(source))
                }
            }
        )
        12 -> AnswerOptionDto(source.readString(), source.readString())
        // An enum-only type is stored as its constant name. A missing name fails at the !!, and an
        // unknown name makes valueOf throw.
        13 -> LoginOption.valueOf(source.readString()!!)
        14 -> Questions(
            source.readInt().let { count ->
                ArrayList<Parcelable?>(count).apply {
                    // Unlike branch 11, each element goes through readParcelable, which reads a
                    // class name before the element's data and can return null. This is why the
                    // list allows null entries.
                    for (i in 0 until count) add(source.readParcelable(Questions::class.java.classLoader))
                }
            }
        )
        15 -> PhotoDialogOption.valueOf(source.readString()!!)
        16 -> ReportUserDialogNavigation.ReportMessage(source.readString())
        // The two ints after the strings are flags where nonzero means true. The last string must
        // name a NotificationType.
        17 -> QHNotification(
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            NotificationType.valueOf(source.readString()!!)
        )
        18 -> QuestionSummary(source.readString(), source.readString())
        // The int read after the seventh string is a flag where nonzero means true. The final
        // string must name a UserType.
        19 -> User(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt() != 0,
            UserType.valueOf(source.readString()!!)
        )

        20 -> AvatarResponse(source.readString(), source.readString())
        // The first string and every map key and value are required, so a null from readString
        // fails at the !!. The map is a count followed by that many key and value strings, kept in
        // the order they were read.
        21 -> MemoryCache.Key(
            source.readString()!!,
            source.readInt().let { count ->
                LinkedHashMap<String, String>(count).apply {
                    for (i in 0 until count) put(source.readString()!!, source.readString()!!)
                }
            }
        )
        // The two ints are assigned in the order they were written, so swapping these assignments
        // would swap the values.
        22 -> Point().apply {
            b = source.readInt()
            c_3 = source.readInt()
        }
        // This uses the same two-int layout and assignment order as branch 22.
        23 -> Dimen().apply {
            b = source.readInt()
            c_3 = source.readInt()
        }
        // Two floats are read in the order they were written.
        24 -> PointF().apply {
            b = source.readFloat()
            c = source.readFloat()
        }
        // These four types read the parcel through their own constructors, so those classes define
        // their layout.
        25 -> MraidDeviceIdProperty(source)
        26 -> AdInline.SavedState(source)
        27 -> AccessToken(source)
        28 -> AuthenticationToken(source)
        else -> AuthenticationTokenClaims(source)
    }

    /**
     * This builds a null-filled array whose runtime element type matches what createFromParcel
     * returns for the same typeId. The unchecked cast changes only the static type, and a negative
     * size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> = when (typeId) {
        0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        1 -> arrayOfNulls<MediaDescriptionCompat>(size)
        2 -> arrayOfNulls<MediaMetadataCompat>(size)
        3 -> arrayOfNulls<RatingCompat>(size)
        4 -> arrayOfNulls<ResultReceiver>(size)
        5 -> arrayOfNulls<Category>(size)
        6 -> arrayOfNulls<AnswerOption>(size)
        7 -> arrayOfNulls<FullAnswerStatus>(size)
        8 -> arrayOfNulls<FullOpponentAnswerStatus>(size)
        9 -> arrayOfNulls<FullAwaitQuestionData>(size)
        10 -> arrayOfNulls<FullQuestionData>(size)
        11 -> arrayOfNulls<Question>(size)
        12 -> arrayOfNulls<AnswerOptionDto>(size)
        13 -> arrayOfNulls<LoginOption>(size)
        14 -> arrayOfNulls<Questions>(size)
        15 -> arrayOfNulls<PhotoDialogOption>(size)
        16 -> arrayOfNulls<ReportUserDialogNavigation.ReportMessage>(size)
        17 -> arrayOfNulls<QHNotification>(size)
        18 -> arrayOfNulls<QuestionSummary>(size)
        19 -> arrayOfNulls<User>(size)
        20 -> arrayOfNulls<AvatarResponse>(size)
        21 -> arrayOfNulls<MemoryCache.Key>(size)
        22 -> arrayOfNulls<Point>(size)
        23 -> arrayOfNulls<Dimen>(size)
        24 -> arrayOfNulls<PointF>(size)
        25 -> arrayOfNulls<MraidDeviceIdProperty>(size)
        26 -> arrayOfNulls<AdInline.SavedState>(size)
        27 -> arrayOfNulls<AccessToken>(size)
        28 -> arrayOfNulls<AuthenticationToken>(size)
        else -> arrayOfNulls<AuthenticationTokenClaims>(size)
    } as Array<Any?>
}
