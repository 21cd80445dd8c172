/*
 * These are the places a picker takes its file from: an imported Uri or the ideal singleton.
 * ImportedSource parcels its Uri. IdealSource has no data, so it writes a single int that its
 * CREATOR reads and discards to keep the parcel position in step, then returns the one shared
 * object.
 */
package app.document.source

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class PickerSource{
    data class ImportedSource(val uri: Uri) : PickerSource(), Parcelable {
        /**
         * The !! throws if the parcel holds a null Uri, because uri is not nullable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(ImportedSource::class.java.classLoader)!!
        ) {
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "VueFilePickerImported(uri=$uri)"
        }

        companion object CREATOR : Parcelable.Creator<ImportedSource> {
            override fun createFromParcel(parcel: Parcel): ImportedSource {
                return ImportedSource(parcel)
            }

            override fun newArray(size: Int): Array<ImportedSource?> {
                return arrayOfNulls(size)
            }
        }
    }
    object IdealSource : PickerSource(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "VueFilePickerIdeal"
        }

        /**
         * Equality depends on type only, so every IdealSource compares equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdealSource) return false

            return true
        }

        /**
         * A fixed constant keeps the hash consistent with the type-only equality.
         */
        override fun hashCode(): Int {
            return -2061323891
        }

        /**
         * JvmField exposes this as a static CREATOR field on the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IdealSource> = object : Parcelable.Creator<IdealSource> {
            override fun createFromParcel(parcel: Parcel): IdealSource {
                parcel.readInt()
                return IdealSource
            }

            override fun newArray(size: Int): Array<IdealSource?> {
                return arrayOfNulls(size)
            }
        }
    }

}
