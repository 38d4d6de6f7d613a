/*
 * Parcelable arguments for opening the user profile through an app link: an origin and two display
 * flags. Fields are written as the origin name, then both booleans as 0/1 ints. Both flags share
 * the int type, so swapping their order on only one side silently exchanges them.
 */
package com.dorridex.sdek.core.model.app.navigation.navdestination.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import com.dorridex.sdek.core.model.domain.cdekid.CdekIDAboutOrigin

data class UserProfileAppLinkParams(
    val origin: CdekIDAboutOrigin,
    val openCdekIdScreen: Boolean = false,
    val showUserNameInTopbar: Boolean = false
) : AppLinkParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin.name)
        parcel.writeInt(if (openCdekIdScreen) 1 else 0)
        parcel.writeInt(if (showUserNameInTopbar) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserProfileAppLinkParams> {
        override fun createFromParcel(parcel: Parcel): UserProfileAppLinkParams {
            return UserProfileAppLinkParams(
                CdekIDAboutOrigin.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserProfileAppLinkParams?> {
            return arrayOfNulls(size)
        }
    }
}
