package com.dorridex.sdek.core.model.app.applink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Представляет справочник параметров для открытия приложения по ссылке (App Link)
 */
@Parcelize
open class AppLink(
    private val params: AppLinkParams?,
    open val isRootActivityAppLink: Boolean = false,
) : Parcelable
