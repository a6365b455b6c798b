/*
 * Defines the mutable Category domain model, with value-based equality over all eleven fields and
 * Android Parcel support. writeToParcel and the CREATOR companion must write and read the fields
 * in exactly the same order, and status is preceded by an int presence flag. Adding a field means
 * updating the constructor, equals, hashCode, toString and both parcel methods together.
 */
package co.braterix.categories.domain.model

import android.os.Parcel
import android.os.Parcelable
import co.braterix.categories.CategoryStatus

class Category(
    @JvmField var id: String,
    @JvmField var label: String,
    @JvmField var color: String,
    @JvmField var icon: String,
    @JvmField var img: String,
    @JvmField var status: CategoryStatus?,
    @JvmField var order: Int,
    @JvmField var description: String,
    @JvmField var questionCount: Int,
    @JvmField var bannerUrl: String,
    @JvmField var bannerTargetUrl: String,
) : Parcelable {

    /**
     * The no-argument form sets every string to an empty string, both counts to zero and status to
     * null.
     */
    constructor() : this("", "", "", "", "", null, 0, "", 0, "", "")

    /**
     * Compares all eleven properties one by one; status is compared as a nullable enum, so two
     * null statuses count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (color != other.color) return false
        if (icon != other.icon) return false
        if (img != other.img) return false
        if (status != other.status) return false
        if (order != other.order) return false
        if (description != other.description) return false
        if (questionCount != other.questionCount) return false
        if (bannerUrl != other.bannerUrl) return false
        if (bannerTargetUrl != other.bannerTargetUrl) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, using the 31 multiplier, so equal categories get
     * equal hashes; a null status contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + order
        result = 31 * result + description.hashCode()
        result = 31 * result + questionCount
        result = 31 * result + bannerUrl.hashCode()
        result = 31 * result + bannerTargetUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(id=$id, label=$label, color=$color, icon=$icon, img=$img, " +
            "status=$status, order=$order, description=$description, questionCount=$questionCount, " +
            "bannerUrl=$bannerUrl, bannerTargetUrl=$bannerTargetUrl)"
    }


    /**
     * Writes the fields in constructor order; createFromParcel reads them back in the same
     * sequence, so reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(label)
            writeString(color)
            writeString(icon)
            writeString(img)
            // Presence flag: 0 means no status string follows, and 1 means the enum name follows.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status?.name)
            }
            writeInt(order)
            writeString(description)
            writeInt(questionCount)
            writeString(bannerUrl)
            writeString(bannerTargetUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Arguments are consumed in the order writeToParcel wrote them; a null string read from
         * the parcel becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            if (parcel.readInt() == 1) {
                // valueOf expects the enum name, such as "WIP", which is what writeToParcel
                // stores, not the value "work_in_progress"; an unknown name throws
                // IllegalArgumentException.
                CategoryStatus.valueOf(parcel.readString()!!)
            } else {
                null
            },
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * Returns an all-null array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
