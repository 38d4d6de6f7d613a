/*
 * Parcelable app link that passes its private, nullable parameters to AppLink; data-class equality
 * compares only these parameters.
 */
package com.dorridex.sdek.core.model.app.applink.applinks

import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.model.app.applink.AppLinkParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactsAppLink(private val params: AppLinkParams?) : AppLink(params)
