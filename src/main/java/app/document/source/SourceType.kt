/*
 * Models where a document comes from as a sealed hierarchy, and lets most variants be passed
 * through Android Parcels. Each parcelable variant's writeToParcel writes its fields in a fixed
 * order, and its CREATOR reads them back in exactly that order, so the two must always change
 * together. Variants holding an ExportFormat hand that part to ExportFormat's own writeToParcel
 * and CREATOR. Camera is not Parcelable.
 */
package app.document.source

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import java.util.HashMap

/**
 * Fonte de um documento: arquivo local, URL remota, documento em branco,
 * asset ou fonte personalizada.
 */
sealed class SourceType {

    data class Local(
        val uri: Uri,
        val fileType: ExportFormat = ExportFormat.PDF
    ) : SourceType(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes uri first and fileType second; createFromParcel below reads them back in the same
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            fileType.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Local> = object : Parcelable.Creator<Local> {
                // Both reads are forced non-null with !!, so a parcel that holds no Uri or format
                // here throws a NullPointerException instead of building a Local.
                override fun createFromParcel(parcel: Parcel): Local = Local(
                    uri = parcel.readParcelable(Local::class.java.classLoader)!!,
                    fileType = ExportFormat.CREATOR.createFromParcel(parcel)!!
                )
                override fun newArray(size: Int): Array<Local?> = arrayOfNulls(size)
            }
        }
    }

    data class Remote(
        val url: String,
        val headers: HashMap<String, String> = HashMap(),
        val fileType: ExportFormat
    ) : SourceType(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * The layout is url, header count, count key/value string pairs, then format. For example,
         * two headers give url, 2, k1, v1, k2, v2, format.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeInt(headers.size)
            headers.forEach { (k, v) ->
                out.writeString(k)
                out.writeString(v)
            }
            fileType.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Remote> = object : Parcelable.Creator<Remote> {
                override fun createFromParcel(parcel: Parcel): Remote {
                    val url = parcel.readString()!!
                    val size = parcel.readInt()
                    // The map is sized from the count just read, and repeat consumes exactly that
                    // many pairs, so the read position lands on the ExportFormat bytes afterwards.
                    val headers = HashMap<String, String>(size).also { map ->
                        repeat(size) {
                            val key = parcel.readString()!!
                            val value = parcel.readString()!!
                            map[key] = value
                        }
                    }
                    val fileType = ExportFormat.CREATOR.createFromParcel(parcel)!!
                    return Remote(url, headers, fileType)
                }
                override fun newArray(size: Int): Array<Remote?> = arrayOfNulls(size)
            }
        }
    }

    data class BlankDocument(
        val uri: Uri? = null
    ) : SourceType(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * A null uri is written as a null Parcelable, and readParcelable below returns null for
         * it, which restores BlankDocument(null).
         */
        override fun writeToParcel(out: Parcel, flags: Int) =
            out.writeParcelable(uri, flags)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlankDocument> = object : Parcelable.Creator<BlankDocument> {
                override fun createFromParcel(parcel: Parcel) = BlankDocument(
                    parcel.readParcelable(BlankDocument::class.java.classLoader)
                )
                override fun newArray(size: Int): Array<BlankDocument?> = arrayOfNulls(size)
            }
        }
    }

    data class Asset(
        val assetId: Int,
        val fileType: ExportFormat
    ) : SourceType(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes assetId as an int, then the format, matching the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(assetId)
            fileType.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
                override fun createFromParcel(parcel: Parcel) = Asset(
                    parcel.readInt(),
                    ExportFormat.CREATOR.createFromParcel(parcel)!!
                )
                override fun newArray(size: Int): Array<Asset?> = arrayOfNulls(size)
            }
        }
    }

    /** A document scanned with the camera (the document scanner's source). */
    class Camera : SourceType()

    /**
     * Because this is a data object, there is only one instance, and unparceling returns that same
     * instance rather than a copy.
     */
    data object Custom : SourceType(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data, but createFromParcel must still read it so the parcel
            // position stays in step with this write.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Custom> = object : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom {
                parcel.readInt() // dummy read
                return Custom
            }
            override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
        }
    }
}
