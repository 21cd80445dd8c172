/*
 * These are the outcomes of a picker: an imported content Uri, which may be null, or an ideal
 * flag. Each case writes its single field to a Parcel, and its secondary constructor reads it back
 * in the same order. Each CREATOR companion provides the static field that Parcelable requires.
 */
package app.document.source

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class PickerResult {

    data class ImportedResult(val uri: Uri?) : PickerResult(), Parcelable {
        /**
         * readParcelable may return null here, and the nullable uri accepts it.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(ImportedResult::class.java.classLoader)) {


        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.writeParcelable(uri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Imported(uri=$uri)"
        }

        /**
         * This named companion compiles to the static CREATOR field that the Android framework
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<ImportedResult?> {
            override fun createFromParcel(parcel: Parcel): ImportedResult {
                return ImportedResult(parcel)
            }

            override fun newArray(size: Int): Array<ImportedResult?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class IdealResult(val ideal: Boolean = true) : PickerResult(), Parcelable {
        /**
         * Any nonzero int reads as true, which matches the 1 or 0 written below.
         */
        constructor(parcel: Parcel) : this(parcel.readInt() != 0) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (ideal) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Ideal(ideal=$ideal)"
        }

        companion object CREATOR : Parcelable.Creator<IdealResult> {
            override fun createFromParcel(parcel: Parcel): IdealResult {
                return IdealResult(parcel)
            }

            override fun newArray(size: Int): Array<IdealResult?> {
                return arrayOfNulls(size)
            }
        }
    }


}
