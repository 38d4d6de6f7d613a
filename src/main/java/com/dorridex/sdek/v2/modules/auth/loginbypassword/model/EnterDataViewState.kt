/*
 * Holds the enter-data screen's error text and progress flag, and derives the confirm button's
 * enabled state and the icon from them.
 */
package com.dorridex.sdek.v2.modules.auth.loginbypassword.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.dorridex.sdek.apk.R

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EnterDataViewState(
    val errorMessage: String? = null,
    val isProgressVisible: Boolean = false
) : Parcelable {

    val isConfirmButtonEnabled: Boolean
        get() = !isProgressVisible
    val imageId: Int
        @DrawableRes
        get() = if (errorMessage.isNullOrEmpty()) {
            R.drawable.ic_login_by_password_green
        } else {
            R.drawable.ic_login_by_password_red
        }

}
