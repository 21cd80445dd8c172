/*
 * Three export kinds travel through a Parcel by their constant name. A value written by
 * writeToParcel is read back by CREATOR into the same constant.
 */
package app.document.source

import android.os.Parcel
import android.os.Parcelable

enum class ExportFormat : Parcelable {
    PDF, IMAGE, BASE64;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ExportFormatCreator : Parcelable.Creator<ExportFormat?> {
        override fun createFromParcel(parcel: Parcel): ExportFormat? {
            // valueOf throws if the name is null or unknown.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExportFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportFormat?> = ExportFormatCreator()
    }
}
