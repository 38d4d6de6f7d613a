/*
 * Carries what is needed to open a CDEK order detail screen and makes it Parcelable by hand so it
 * can travel between components. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: order number, entry point name, encoded flag as 0/1, then the nested notification
 * data.
 */
package com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail

import android.os.Parcel
import android.os.Parcelable
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import com.dorridex.sdek.core.model.domain.notifications.old.OrderNotificationData
import com.dorridex.sdek.core.model.domain.notifications.old.isEmployeeEvaluation
import com.dorridex.sdek.core.model.domain.order.cdek.domain.OrderDetailEntryPoint

data class CdekOrderDetailParams(
    val orderNumber: String,
    val entryPoint: OrderDetailEntryPoint,
    val isOrderNumberEncoded: Boolean = false,
    val notificationData: OrderNotificationData? = null
) : AppLinkParams {
    /**
     * Derived from notificationData when the object is built and never written to the parcel, so
     * it is recomputed each time CREATOR rebuilds the object.
     */
    val isEmployeeEvaluation: Boolean =
        notificationData.isEmployeeEvaluation

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        // Stored by enum name, and valueOf on read throws if a constant is renamed or removed.
        parcel.writeString(entryPoint.name)
        parcel.writeInt(if (isOrderNumberEncoded) 1 else 0)
        parcel.writeParcelable(notificationData, flags)
    }

    companion object CREATOR : Parcelable.Creator<CdekOrderDetailParams> {
        override fun createFromParcel(parcel: Parcel): CdekOrderDetailParams {
            // Reads in write order, and the !! calls throw if a string slot was written as null.
            return CdekOrderDetailParams(
                parcel.readString()!!,
                OrderDetailEntryPoint.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable(CdekOrderDetailParams::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CdekOrderDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
