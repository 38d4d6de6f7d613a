/*
 * Carries an order number and its FindOrderOrigin as one Parcelable value, with @Parcelize
 * generating the code that writes and reads it.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params

import android.os.Parcelable

import com.dorridex.sdek.feature.order.common.domain.thirdpartyorder.FindOrderOrigin

import kotlinx.parcelize.Parcelize

@Parcelize
public data class FindOrderParams(
    val orderNumber: String,
    val origin: FindOrderOrigin
) : Parcelable
