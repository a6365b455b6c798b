package converters

import androidx.room.TypeConverter
import co.braterix.user.UserType

/**
 * Stores a UserType in the user tables by its constant name.
 */
class UserTypeConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun fromUserType(type: UserType?): String? = type?.name

        /**
         * A NULL column reads back as UNSPECIFIED; an unknown name throws IllegalArgumentException.
         */
        @JvmStatic
        @TypeConverter
        fun toUserType(value: String?): UserType =
            if (value == null) UserType.UNSPECIFIED else UserType.valueOf(value)
    }
}
