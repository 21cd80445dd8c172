/*
 * Holds a paged server response: a status, a message, a more-records flag, an optional
 * last-updated timestamp and three separately typed lists. Moshi fills it from JSON, and it can be
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order: the four scalars, a presence flag followed by the
 * timestamp, then each list as a count followed by its elements. Elements go through writeValue
 * and readValue, so they must be types a Parcel can write, and the rebuilt object holds untyped
 * lists.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ULFResponseMulti3<T, K, N>(
    @Json(name = "success") val success: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = "",
    @Json(name = "has_more_records") val hasMoreRecords: Int = 0,
    @Json(name = "max_last_updated_at") val maxLastUpdatedAt: Long? = null,
    @Json(name = "data") val data: List<T> = listOf(),
    @Json(name = "details_data") val detailsData: List<K> = listOf(),
    @Json(name = "details_data_2") val detailsData2: List<N> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ULFResponseMulti3<*, *, *>> = Creator()
    }

    class Creator : Parcelable.Creator<ULFResponseMulti3<*, *, *>> {
        override fun createFromParcel(parcel: Parcel): ULFResponseMulti3<*, *, *> {
            val success = parcel.readInt()
            val code = parcel.readInt()
            val message = parcel.readString()
            val hasMoreRecords = parcel.readInt()
            // A leading 0 marks a missing timestamp, and any other value means a long follows;
            // this matches the 0/1 flag that writeToParcel writes.
            val maxLastUpdatedAt: Long? = if (parcel.readInt() == 0) null else parcel.readLong()

            // Read 'data' list - using readValue for safe generic handling
            val dataSize = parcel.readInt()
            // Each list is read as a count and then that many values, so a count of 0 gives an
            // empty list. Values are resolved with this class's class loader, so element classes
            // must be visible to it.
            val dataList = ArrayList<Any?>(dataSize)
            repeat(dataSize) {
                dataList.add(parcel.readValue(ULFResponseMulti3::class.java.classLoader))
            }

            // Read 'detailsData' list
            val detailsSize = parcel.readInt()
            val detailsDataList = ArrayList<Any?>(detailsSize)
            repeat(detailsSize) {
                detailsDataList.add(parcel.readValue(ULFResponseMulti3::class.java.classLoader))
            }

            // Read 'detailsData2' list
            val details2Size = parcel.readInt()
            val detailsData2List = ArrayList<Any?>(details2Size)
            repeat(details2Size) {
                detailsData2List.add(parcel.readValue(ULFResponseMulti3::class.java.classLoader))
            }

            // The element types are not recorded in the parcel, so the result is built with Any?
            // for all three lists whatever T, K and N were on the written object.
            @Suppress("UNCHECKED_CAST")
            return ULFResponseMulti3<Any?, Any?, Any?>(
                success = success,
                code = code,
                message = message!!,
                hasMoreRecords = hasMoreRecords,
                maxLastUpdatedAt = maxLastUpdatedAt,
                data = dataList as List<Any?>,
                detailsData = detailsDataList as List<Any?>,
                detailsData2 = detailsData2List as List<Any?>
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<ULFResponseMulti3<*, *, *>?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(success)
        dest.writeInt(code)
        dest.writeString(message)
        dest.writeInt(hasMoreRecords)
        // A null timestamp writes only the 0 flag, while a value such as 42 writes 1 and then 42;
        // createFromParcel reads them back in that order.
        if (maxLastUpdatedAt == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeLong(maxLastUpdatedAt)
        }

        // The size prefix tells createFromParcel how many values to read back before the next list
        // starts.
        dest.writeInt(data.size)
        data.forEach { dest.writeValue(it) }

        dest.writeInt(detailsData.size)
        detailsData.forEach { dest.writeValue(it) }

        dest.writeInt(detailsData2.size)
        detailsData2.forEach { dest.writeValue(it) }
    }
}
