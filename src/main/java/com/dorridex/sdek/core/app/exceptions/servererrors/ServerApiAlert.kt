/*
 * Carries one server alert, made of an optional code, an optional field and a required message,
 * across Android Parcels by writing and reading the three strings in one fixed order.
 */
package com.dorridex.sdek.core.app.exceptions.servererrors

import android.os.Parcel
import android.os.Parcelable

class ServerApiAlert(
    val code: String?,
    val field: String?,
    val message: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(field)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ServerApiAlert> {
        override fun createFromParcel(parcel: Parcel): ServerApiAlert {
            // Reads the strings back in the order writeToParcel wrote them; the non-null assertion
            // throws if the message slot held null.
            return ServerApiAlert(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ServerApiAlert?> {
            return arrayOfNulls(size)
        }
    }
}
