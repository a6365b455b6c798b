/*
 * Lists the two photo sources a user can pick and makes them Parcelable by writing and reading
 * each constant's name.
 */
package co.braterix.presentation.main.home.profile.edit.avatar

import android.os.Parcel
import android.os.Parcelable

enum class PhotoDialogOption : Parcelable {

    CAMERA,
    GALLERY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PhotoDialogOption> {


        /**
         * Reads back the name written by writeToParcel; a null string or one naming no constant
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): PhotoDialogOption = enumValueOf(parcel.readString()!!)


        override fun newArray(size: Int): Array<PhotoDialogOption?> = arrayOfNulls(size)
    }

}
