/*
 * Holds payment details (email, phone, payer, amount and whether the amount field is shown) and is
 * made Parcelable by hand so it can travel in a Bundle or Intent.
 */
package com.dorridex.sdek.ui.payment.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfoData(
    val email: String = "",
    val phone: String = "",
    val payer: String = "",
    val amount: Double = 0.0,
    val amountFieldVisible: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(payer)
        parcel.writeDouble(amount)
        // Parcel has no boolean writer here, so the flag goes out as 1 or 0 and is read back with
        // readInt() != 0.
        parcel.writeInt(if (amountFieldVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfoData> {
        /**
         * Fields must be read in exactly the order writeToParcel writes them; changing one side
         * alone shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): PaymentInfoData {
            return PaymentInfoData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentInfoData?> {
            return arrayOfNulls(size)
        }
    }

}
