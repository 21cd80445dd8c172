/*
 * These are the picker's states: idle, done, loading and ready, plus an error state that carries a
 * Throwable. Each of the four plain states is a singleton object that writes one int and reads it
 * back unused. As a result, unparcelling always yields the shared instance, and identity checks
 * still hold. ErrorState parcels its Throwable through Java serialization. getErrorMessage lets
 * callers ask any state for text without first checking its type.
 */
package app.document.source

import android.os.Parcel
import android.os.Parcelable

sealed class PickerState() {

    object IdleState : PickerState(), Parcelable {
        /**
         * The int carries no meaning beyond occupying the parcel. The creator consumes it so that
         * reads match writes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleState> = object : Parcelable.Creator<IdleState> {
            override fun createFromParcel(parcel: Parcel): IdleState {
                // This reads the int back, then returns the singleton instead of building a new
                // object.
                parcel.readInt()
                return IdleState
            }

            override fun newArray(size: Int): Array<IdleState?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * This uses the same one-int parcel layout as IdleState.
     */
    object DoneState : PickerState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DoneState> = object : Parcelable.Creator<DoneState> {
            override fun createFromParcel(parcel: Parcel): DoneState {
                parcel.readInt()
                return DoneState
            }

            override fun newArray(size: Int): Array<DoneState?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * This uses the same layout as IdleState.
     */
    object LoadingState : PickerState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingState> = object : Parcelable.Creator<LoadingState> {
            override fun createFromParcel(parcel: Parcel): LoadingState {
                parcel.readInt()
                return LoadingState
            }

            override fun newArray(size: Int): Array<LoadingState?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * This uses the same layout as IdleState.
     */
    object ReadyState : PickerState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReadyState> = object : Parcelable.Creator<ReadyState> {
            override fun createFromParcel(parcel: Parcel): ReadyState {
                parcel.readInt()
                return ReadyState
            }

            override fun newArray(size: Int): Array<ReadyState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     *  Document error state
     */
    data class ErrorState(val error: Throwable?) : PickerState(), Parcelable {

        /**
         * The cast throws if the parcel holds an object that is not a Throwable. A stored null
         * comes back as null.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable() as Throwable?) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            // Java serialization requires the Throwable and everything it references to be
            // serializable, or writing throws.
            parcel.writeSerializable(error)
        }

         override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DocumentError(error=$error)"
        }

        companion object CREATOR : Parcelable.Creator<ErrorState> {
            override fun createFromParcel(parcel: Parcel): ErrorState {
                return ErrorState(parcel)
            }

            override fun newArray(size: Int): Array<ErrorState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This returns null for every state other than ErrorState. For an ErrorState with no error or
     * no message, toString on the null yields the text "null", so the result is never null there.
     */
    fun getErrorMessage(): String? {
        return when (this) {
            is ErrorState -> error?.message.toString()
            else -> null
        }
    }
}
