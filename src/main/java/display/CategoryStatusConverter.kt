package display

import androidx.room.TypeConverter
import co.braterix.categories.CategoryStatus

/**
 * Room converter for [CategoryStatus] columns. The status is stored as its value string, and a
 * NULL column or an unknown string reads back as a null status.
 */
class CategoryStatusConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun toCategoryStatus(value: String?): CategoryStatus? =
            CategoryStatus.values().firstOrNull { it.value == value }

        @JvmStatic
        @TypeConverter
        fun fromCategoryStatus(status: CategoryStatus?): String? = status?.value
    }
}
